package app.profile3

import kotlinx.serialization.UnknownFieldException
import m8.c_2
import m8.h
import q8.I_2
import q8.s0_2
import q8.t0_2

/**
 * All four properties are nullable, yet the secondary constructor still requires all four keys to
 * have been read.
 */
@h
public data class ProfileItems(
    val aboutTheApp: AboutTheApp?,
    val account: Account?,
    val club: Club?,
    val help: Help?,
) {
    public companion object {
        public fun serializer(): c_2<ProfileItems> {
            return ProfileItemsSerializer
        }
    }

    @n7.d_2
    public object ProfileItemsSerializer : I_2 {
        @JvmField
        public val descriptor: s0_2

        init {
            val desc: s0_2 = s0_2("nl.sportcity.shared.remote.user.model.response.ProfileItems", this, 4)
            // Bits follow this order: about_the_app 1, account 2, club 4, help 8. All four
            // together give 15.
            desc.j("about_the_app", false)
            desc.j("account", false)
            desc.j("club", false)
            desc.j("help", false)
            descriptor = desc
        }

        override fun b(decoder: p8.c_2): Any {
            val desc: s0_2 = descriptor
            val input: p8.a_2 = decoder.c(desc)
            var reading: Boolean = true
            var seen: Int = 0
            var aboutTheApp: AboutTheApp? = null
            var account: Account? = null
            var club: Club? = null
            var help: Help? = null
            while (reading) {
                val index: Int = input.D(desc)
                // -1 marks the end of the structure
                if (index != -1) {
                    when (index) {
                        0 -> {
                            // A bit records that the key was read, not that its value was
                            // non-null, so an explicit null still counts as present.
                            aboutTheApp = input.k(desc, 0, AboutTheApp.AboutTheAppSerializer, aboutTheApp) as AboutTheApp?
                            seen = seen or 1
                        }
                        1 -> {
                            account = input.k(desc, 1, Account.AccountSerializer, account) as Account?
                            seen = seen or 2
                        }
                        2 -> {
                            club = input.k(desc, 2, Club.ClubSerializer, club) as Club?
                            seen = seen or 4
                        }
                        3 -> {
                            help = input.k(desc, 3, Help.HelpSerializer, help) as Help?
                            seen = seen or 8
                        }
                        else -> throw UnknownFieldException(index)
                    }
                } else {
                    reading = false
                }
            }
            input.b(desc)
            return ProfileItems(
                seen,
                aboutTheApp,
                account,
                club,
                help,
            )
        }

        override fun c(encoder: p8.d_2, value: Any) {
            val obj: ProfileItems = value as ProfileItems
            val desc: s0_2 = descriptor
            val output: p8.b_2 = encoder.c(desc)
            val companion: ProfileItems.Companion = ProfileItems.Companion
            // Every field goes through C in index order, whether or not its value is null.
            output.C(desc, 0, AboutTheApp.AboutTheAppSerializer, obj.aboutTheApp)
            output.C(desc, 1, Account.AccountSerializer, obj.account)
            output.C(desc, 2, Club.ClubSerializer, obj.club)
            output.C(desc, 3, Help.HelpSerializer, obj.help)
            output.b(desc)
        }

        override fun e(): Array<c_2<*>> {
            val aboutTheAppSerializer: c_2<*> = n8.a_2.a(AboutTheApp.AboutTheAppSerializer)
            val accountSerializer: c_2<*> = n8.a_2.a(Account.AccountSerializer)
            val clubSerializer: c_2<*> = n8.a_2.a(Club.ClubSerializer)
            return arrayOf<c_2<*>>(
                aboutTheAppSerializer,
                accountSerializer,
                clubSerializer,
                n8.a_2.a(Help.HelpSerializer),
            )
        }

        override fun a(): o8.e_2 {
            return descriptor
        }

        override fun d(): Array<c_2<*>> {
            return t0_2.a
        }
    }

    /**
     * Unlike the other response classes, the primary constructor runs first and the mask check
     * comes after, because nullable fields need no !!.
     */
    public constructor(i: Int, aboutTheApp: AboutTheApp?, account: Account?, club: Club?, help: Help?) : this(aboutTheApp, account, club, help) {
        // Each set bit of i marks a field that was present in the input
        if (15 != (i and 15)) {
            // Example: only about_the_app and help give seen 9, and 9 and 15 gives 9, not 15, so
            // this is called with 9, 15 and the descriptor.
            R7.e_2.c(i, 15, ProfileItemsSerializer.descriptor)
        }
    }
}
