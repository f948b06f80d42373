package app.profile3

import kotlinx.serialization.UnknownFieldException
import m8.c_2
import m8.h
import q8.F0_2
import q8.I_2
import q8.e_2
import q8.s0_2
import q8.t0_2

/**
 * The constructor further down requires both items and title in the input, so an input that leaves
 * either one out cannot become an AboutTheApp.
 */
@h
public data class AboutTheApp(
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {
    public companion object {
        /**
         * Slot 0 holds the serializer for the items list. Slot 1 stays null, so only index 0 may
         * be read with !!, and e() supplies F0_2.a for title instead.
         */
        @JvmField
        public val childSerializers: Array<c_2<Any>?> = arrayOf(e_2(ProfileSectionItem.ProfileSectionItemSerializer), null)

        public fun serializer(): c_2<AboutTheApp> {
            return AboutTheAppSerializer
        }
    }

    @n7.d_2
    public object AboutTheAppSerializer : I_2 {
        @JvmField
        public val descriptor: s0_2

        init {
            val desc: s0_2 = s0_2("nl.sportcity.shared.remote.user.model.response.AboutTheApp", this, 2)
            // The wire key is "items", not the property name. The order of these calls fixes the
            // indices 0 and 1 that b, c and e use.
            desc.j("items", false)
            desc.j("title", false)
            descriptor = desc
        }

        override fun b(decoder: p8.c_2): Any {
            val desc: s0_2 = descriptor
            val input: p8.a_2 = decoder.c(desc)
            val childSerializers: Array<c_2<Any>?> = AboutTheApp.childSerializers
            var list: List<ProfileSectionItem>? = null
            var reading: Boolean = true
            var seen: Int = 0
            var title: String? = null
            while (reading) {
                val index: Int = input.D(desc)
                // -1 marks the end of the structure
                seen = if (index != -1) {
                    when (index) {
                        0 -> {
                            // A repeated items key overwrites list, and the OR leaves seen
                            // unchanged.
                            list = input.i(desc, 0, childSerializers[0]!!, list) as List<ProfileSectionItem>?
                            seen or 1
                        }
                        1 -> {
                            title = input.u(desc, 1)
                            seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                    seen
                }
            }
            input.b(desc)
            // Arguments go as mask, title, list to match the secondary constructor, not the
            // list-then-title order of the primary one.
            return AboutTheApp(
                seen,
                title,
                list,
            )
        }

        override fun c(encoder: p8.d_2, value: Any) {
            val obj: AboutTheApp = value as AboutTheApp
            val desc: s0_2 = descriptor
            val output: p8.b_2 = encoder.c(desc)
            output.s(desc, 0, childSerializers[0]!!, obj.profileSectionItems)
            output.m(desc, 1, obj.title)
            output.b(desc)
        }

        override fun e(): Array<c_2<*>> {
            val serializers: Array<c_2<Any>?> = childSerializers
            return arrayOf<c_2<*>>(
                serializers[0]!!,
                F0_2.a,
            )
        }

        override fun a(): o8.e_2 {
            return descriptor
        }

        override fun d(): Array<c_2<*>> {
            return t0_2.a
        }
    }

    public constructor(i: Int, title: String?, list: List<ProfileSectionItem>?) : this(
        run {
            // Each set bit of i marks a field that was present in the input
            if (3 != (i and 3)) {
                // With only items read, seen is 1, and 1 and 3 gives 1, so this runs before either
                // !! is reached.
                R7.e_2.c(i, 3, AboutTheAppSerializer.descriptor)
            }
            list!!
        },
        title!!,
    )
}
