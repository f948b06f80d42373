package app.profile3

import kotlinx.serialization.UnknownFieldException
import m8.c_2
import m8.h
import q8.F0_2
import q8.I_2
import q8.e_2
import q8.s0_2
import q8.t0_2

@h
public data class Club(
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {
    public companion object {
        /**
         * Index 0 gets the items list serializer and index 1 is left null. Nothing reads slot 1: c
         * writes title with m, and e() uses F0_2.a.
         */
        @JvmField
        public val childSerializers: Array<c_2<Any>?> = arrayOf(e_2(ProfileSectionItem.ProfileSectionItemSerializer), null)

        public fun serializer(): c_2<Club> {
            return ClubSerializer
        }
    }

    @n7.d_2
    public object ClubSerializer : I_2 {
        @JvmField
        public val descriptor: s0_2

        init {
            val desc: s0_2 = s0_2("nl.sportcity.shared.remote.user.model.response.Club", this, 2)
            // The serialized key is "items" while the property is profileSectionItems. Reordering
            // these calls would shift every index used below.
            desc.j("items", false)
            desc.j("title", false)
            descriptor = desc
        }

        override fun b(decoder: p8.c_2): Any {
            val desc: s0_2 = descriptor
            val input: p8.a_2 = decoder.c(desc)
            val childSerializers: Array<c_2<Any>?> = Club.childSerializers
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
                            // Bits accumulate with OR, so a duplicate items key only overwrites
                            // list and does not change seen.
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
            // Order is mask, title, list, the same as the secondary constructor's parameters.
            return Club(
                seen,
                title,
                list,
            )
        }

        override fun c(encoder: p8.d_2, value: Any) {
            val obj: Club = value as Club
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
                // An empty object leaves seen at 0, and 0 and 3 gives 0, so this call happens
                // before list!! is evaluated.
                R7.e_2.c(i, 3, ClubSerializer.descriptor)
            }
            list!!
        },
        title!!,
    )
}
