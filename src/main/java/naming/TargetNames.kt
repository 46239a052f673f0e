package naming

object TargetNames {
    /** The target bits by name, e.g. 3 gives "PREVIEW|VIDEO_CAPTURE". */
    @JvmStatic
    fun describe(target: Int): String {
        val names = ArrayList<String>()
        if (target and 1 != 0) names.add("PREVIEW")
        if (target and 2 != 0) names.add("VIDEO_CAPTURE")
        if (target and 4 != 0) names.add("IMAGE_CAPTURE")
        return names.joinToString("|")
    }
}
