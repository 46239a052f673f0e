/*
 * Parses a selector XML into a ColorStateList. After finding the first start tag and requiring it
 * to be selector, it reads each direct item child. A color attribute is resolved through the theme
 * when it references a resource, and parsed as a color string otherwise. An alpha attribute scales
 * the color's alpha. Any other attribute with a resource id becomes a state, negated when false.
 * Items keep document order in two parallel lists.
 */
package rescache

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** Reads a `<selector>` of `<item android:color=... android:state_...=...>` into a ColorStateList. */
object ColorStateListInflater {
    @JvmStatic
    fun inflate(resources: Resources, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList {
        val attrs: AttributeSet = Xml.asAttributeSet(parser)
        var type = parser.next()
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) type = parser.next()
        if (type != XmlPullParser.START_TAG) throw XmlPullParserException("No start tag found")
        if (parser.name != "selector") throw XmlPullParserException("${parser.positionDescription}: invalid color state list tag ${parser.name}")
        // Items must sit one level below selector; an end tag above that depth closes the
        // selector.
        val depth = parser.depth + 1
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        while (true) {
            type = parser.next()
            if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG && parser.depth < depth)) break
            if (type != XmlPullParser.START_TAG || parser.depth > depth || parser.name != "item") continue
            // An item without a color attribute is magenta.
            var color = Color.MAGENTA
            var alpha = 1f
            val itemStates = ArrayList<Int>()
            for (i in 0 until attrs.attributeCount) {
                when (val name = attrs.getAttributeNameResource(i)) {
                    android.R.attr.color -> {
                        val id = attrs.getAttributeResourceValue(i, 0)
                        color = if (id != 0) resources.getColor(id, theme) else Color.parseColor(attrs.getAttributeValue(i))
                    }
                    android.R.attr.alpha -> alpha = attrs.getAttributeFloatValue(i, 1f)
                    0 -> {}
                    else -> itemStates.add(if (attrs.getAttributeBooleanValue(i, false)) name else -name)
                }
            }
            // For example, alpha 200 times 0.5 rounds to 100; the clamp holds out-of-range factors
            // to 0..255.
            val a = Math.round(Color.alpha(color) * alpha).coerceIn(0, 255)
            colors.add((color and 0xffffff) or (a shl 24))
            states.add(itemStates.toIntArray())
        }
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
