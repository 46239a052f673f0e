package com.theagrostore.chess_mvp

import io.flutter.embedding.android.FlutterActivity

/** The app's launcher activity. */
class MainActivity : FlutterActivity()
