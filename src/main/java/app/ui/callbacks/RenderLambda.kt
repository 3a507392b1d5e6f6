/*
 * One class stands for sixteen one-argument functions, each kept as a shared instance in the
 * companion, and invoke picks the body by the index given at construction. The bodies capitalize a
 * string, render return types, classes, descriptors and types as text, format a map entry, get an
 * iterator, test for null or narrow a context element, and a few only check their argument's type.
 * Most bodies cast their argument first, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.ui.callbacks

import context.ContextElement
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import descriptors.Renderable
import dispatch.Dispatcher
import dispatch.Interceptor
import iteration.DescriptorIterable
import java.lang.reflect.Method
import java.util.Locale
import kotlin.jvm.internal.Lambda
import reflection.ClassNames
import renderer.Renderer
import rendering.DescriptorUtils
import rendering.RenderingUtils
import types.TypedRenderable

// One-argument functions sharing a class; [index] selects which one runs.
class RenderLambda(val index: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both branches render the type the same way, so the result does not depend on index; a
     * Renderable that is not a TypedRenderable throws.
     */
    fun renderType(parameter: Renderable): CharSequence {
        return when (index) {
            7 -> {
                val type = (parameter as TypedRenderable).type
                RenderingUtils.renderType(type)
            }

            else -> {
                val type = (parameter as TypedRenderable).type
                RenderingUtils.renderType(type)
            }
        }
    }

    /**
     * Both branches give the same class name, whatever the index.
     */
    fun className(klass: Class<*>): String {
        return when (index) {
            4 -> ClassNames.asClassName(klass)

            else -> ClassNames.asClassName(klass)
        }
    }

    override fun invoke(subject: Any?): Any? {
        when (index) {
            0 -> {
                // Index 0 upper-cases only the first character, in the default locale, and leaves
                // the rest unchanged; an empty string comes back as is.
                var result = subject as String
                if (result.isNotEmpty()) {
                    val firstChar = result[0]
                    val firstCharUpperFirst: String = if (firstChar.isLowerCase()) {
                        val firstCharUpper: String = firstChar.toString().uppercase(Locale.getDefault())
                        // When upper-casing gives more than one character, the first is kept and
                        // the rest are lower-cased in the root locale: 'ß' gives "SS", so "ßtraße"
                        // becomes "Sstraße". Only 'ŉ' keeps its full upper-case form.
                        if (firstCharUpper.length > 1) {
                            if (firstChar == 'ŉ') {
                                firstCharUpper
                            } else
                                firstCharUpper[0] +
                                        firstCharUpper.substring(1).lowercase(Locale.ROOT)
                        } else
                            if (firstCharUpper == firstChar.toString().uppercase(Locale.ROOT)) {
                                firstChar.titlecaseChar().toString()
                            } else {
                                firstCharUpper
                            }
                    } else {
                        firstChar.toString()
                    }
                    result = StringBuilder()
                        .append(firstCharUpperFirst)
                        .append(result.substring(1))
                        .toString()
                }
                return result
            }

            1 -> {
                // Indices 1 and 2 only require a Boolean argument (null throws too) and return
                // Unit.
                subject as Boolean
                return Unit
            }

            2 -> {
                subject as Boolean
                return Unit
            }

            3 -> return ClassNames.asClassName((subject as Method).returnType)

            4 -> return className(subject as Class<*>)

            5 -> {
                // Indices 5 and 6 differ only in the signature helper they use, one for functions
                // and one for properties.
                val descriptor = subject as FunctionDescriptor
                return Renderer.DEFAULT.render(descriptor) + " | " + DescriptorUtils.functionSignature(descriptor)
                    .asString()
            }

            6 -> {
                val descriptor = subject as PropertyDescriptor
                return Renderer.DEFAULT.render(descriptor) + " | " + DescriptorUtils.propertySignature(descriptor)
                    .asString()
            }

            7 -> return renderType(subject as Renderable)

            8 -> return renderType(subject as Renderable)

            9 -> return className(subject as Class<*>)

            10 -> {
                // The key must be a String and the value non-null. Array values are shown by
                // content rather than identity, so the key "ids" with intArrayOf(1, 2) gives
                // "ids=[1, 2]".
                val entry = subject as Map.Entry<*, *>
                val key = entry.key as String
                val value = when (val obj = entry.value)
                {
                    is BooleanArray -> obj.contentToString()
                    is CharArray -> obj.contentToString()
                    is ByteArray -> obj.contentToString()
                    is ShortArray -> obj.contentToString()
                    is IntArray -> obj.contentToString()
                    is FloatArray -> obj.contentToString()
                    is LongArray -> obj.contentToString()
                    is DoubleArray -> obj.contentToString()
                    is Array<*> -> obj.contentToString()
                    else -> obj!!.toString()
                }
                return "$key=$value"
            }

            11 -> return (subject as DescriptorIterable).iterator()

            12 -> return subject

            // Returns a Boolean that is true only for null.
            13 -> return subject == null

            // The argument must be a ContextElement or null. The result is null unless the
            // argument is also an Interceptor; index 15 does the same for Dispatcher.
            14 -> return (subject as ContextElement?) as? Interceptor

            15 -> return (subject as ContextElement?) as? Dispatcher

            else -> {
                // Any index outside 0 to 15 ends up here: it accepts only a Throwable or null and
                // always returns null.
                subject as Throwable?
                return null
            }
        }
    }

    /**
     * One shared instance per index from 0 to 15. Three pairs behave alike: 1 and 2, 4 and 9, and
     * 7 and 8.
     */
    companion object {
        @JvmField
        val CAPITALIZE = RenderLambda(0)

        @JvmField
        val IGNORE_BOOLEAN = RenderLambda(1)

        @JvmField
        val IGNORE_BOOLEAN_ALT = RenderLambda(2)

        @JvmField
        val RETURN_TYPE_NAME = RenderLambda(3)

        @JvmField
        val CLASS_NAME = RenderLambda(4)

        @JvmField
        val DESCRIPTOR_RENDER_FUN = RenderLambda(5)

        @JvmField
        val DESCRIPTOR_RENDER_PROP = RenderLambda(6)

        @JvmField
        val TYPE_RENDER = RenderLambda(7)

        @JvmField
        val TYPE_RENDER_ALT = RenderLambda(8)

        @JvmField
        val CLASS_NAME_ALT = RenderLambda(9)

        @JvmField
        val MAP_ENTRY_TO_STRING = RenderLambda(10)

        @JvmField
        val ITERATE = RenderLambda(11)

        @JvmField
        val NO_OP = RenderLambda(12)

        @JvmField
        val NULL_CHECK = RenderLambda(13)

        @JvmField
        val AS_INTERCEPTOR = RenderLambda(14)

        @JvmField
        val AS_DISPATCHER = RenderLambda(15)
    }
}
