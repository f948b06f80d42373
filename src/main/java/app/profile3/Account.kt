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
public data class Account(
    val profileSectionItems: List<ProfileSectionItem>,
    val title: String,
) {
    public companion object {
        /**
         * Only slot 0 is set; slot 1 is null, so reading it with !! would throw. Title's entry in
         * e() is F0_2.a.
         */
        @JvmField
        public val childSerializers: Array<c_2<Any>?> = arrayOf(e_2(ProfileSectionItem.ProfileSectionItemSerializer), null)

        public fun serializer(): c_2<Account> {
            return AccountSerializer
        }
    }

    @n7.d_2
    public object AccountSerializer : I_2 {
        @JvmField
        public val descriptor: s0_2

        init {
            val desc: s0_2 = s0_2("nl.sportcity.shared.remote.user.model.response.Account", this, 2)
            // These calls give "items" index 0 and "title" index 1. The branches in b and the
            // writes in c rely on that order.
            desc.j("items", false)
            desc.j("title", false)
            descriptor = desc
        }

        override fun b(decoder: p8.c_2): Any {
            val desc: s0_2 = descriptor
            val input: p8.a_2 = decoder.c(desc)
            val childSerializers: Array<c_2<Any>?> = Account.childSerializers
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
                            // If items appears twice, the later value replaces list and seen keeps
                            // bit 1.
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
            // The secondary constructor takes title before list, which is the reverse of the
            // primary constructor.
            return Account(
                seen,
                title,
                list,
            )
        }

        override fun c(encoder: p8.d_2, value: Any) {
            val obj: Account = value as Account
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
                // With only title read, seen is 2, and 2 and 3 gives 2, not 3. This call comes
                // before list!! and title!! are evaluated.
                R7.e_2.c(i, 3, AccountSerializer.descriptor)
            }
            list!!
        },
        title!!,
    )
}
