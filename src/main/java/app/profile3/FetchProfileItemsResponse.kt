package app.profile3

import kotlinx.serialization.UnknownFieldException
import m8.c_2
import m8.h
import q8.I_2
import q8.s0_2
import q8.t0_2

@h
public data class FetchProfileItemsResponse(
    val profileItems: ProfileItems,
) {
    public companion object {
        public fun serializer(): c_2<FetchProfileItemsResponse> {
            return FetchProfileItemsResponseSerializer
        }
    }

    @n7.d_2
    public object FetchProfileItemsResponseSerializer : I_2 {
        @JvmField
        public val descriptor: s0_2

        init {
            val desc: s0_2 = s0_2("nl.sportcity.shared.remote.user.model.response.FetchProfileItemsResponse", this, 1)
            // The JSON key is profile_items, the only element, at index 0.
            desc.j("profile_items", false)
            descriptor = desc
        }

        override fun b(decoder: p8.c_2): Any {
            val desc: s0_2 = descriptor
            val input: p8.a_2 = decoder.c(desc)
            var reading: Boolean = true
            var seen: Int = 0
            var profileItems: ProfileItems? = null
            while (reading) {
                val index: Int = input.D(desc)
                // -1 marks the end of the structure
                if (index != -1) {
                    // Only index 0 is declared, so every other index ends decoding with
                    // UnknownFieldException.
                    if (index != 0) {
                        throw UnknownFieldException(index)
                    }
                    // seen is set to 1 directly rather than ORed. A second profile_items key
                    // overwrites profileItems and leaves seen at 1.
                    profileItems = input.i(desc, 0, ProfileItems.ProfileItemsSerializer, profileItems) as ProfileItems?
                    seen = 1
                } else {
                    reading = false
                }
            }
            input.b(desc)
            return FetchProfileItemsResponse(
                seen,
                profileItems,
            )
        }

        override fun c(encoder: p8.d_2, value: Any) {
            val obj: FetchProfileItemsResponse = value as FetchProfileItemsResponse
            val desc: s0_2 = descriptor
            val output: p8.b_2 = encoder.c(desc)
            val companion: FetchProfileItemsResponse.Companion = FetchProfileItemsResponse.Companion
            output.s(desc, 0, ProfileItems.ProfileItemsSerializer, obj.profileItems)
            output.b(desc)
        }

        override fun e(): Array<c_2<*>> {
            // The single entry lines up with index 0 in the descriptor.
            return arrayOf<c_2<*>>(ProfileItems.ProfileItemsSerializer)
        }

        override fun a(): o8.e_2 {
            return descriptor
        }

        override fun d(): Array<c_2<*>> {
            return t0_2.a
        }
    }

    public constructor(i: Int, profileItems: ProfileItems?) : this(
        run {
            // Bit 0 of i marks that profile_items was present in the input
            if (1 != (i and 1)) {
                // Without profile_items, seen stays 0, and 0 and 1 gives 0, so this runs before
                // profileItems!! is reached.
                R7.e_2.c(i, 1, FetchProfileItemsResponseSerializer.descriptor)
            }
            profileItems!!
        },
    )
}
