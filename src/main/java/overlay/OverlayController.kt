package overlay

/** Shows or hides an overlay (such as a text toolbar) over a view. */
class OverlayController
