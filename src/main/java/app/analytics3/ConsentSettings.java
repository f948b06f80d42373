/*
 * Holds one consent state per consent type in an EnumMap and serialises the states to a compact
 * string. A state can be set directly, or derived from an integer location code. toString writes
 * "1" and then one code per consent type, in enum declaration order. Any type that was never set
 * is written as UNSET.
 */
package app.analytics3;

import java.util.EnumMap;

public final class ConsentSettings
{

    public void setConsentFromCode(ConsentConfig.ConsentType consentType, int startingLocation)
    {
        ConsentState state;
        // Both 0 and -20 map to API. Any code other than 0, -20, -30, -10 or 30 stores UNSET, so
        // an unknown code still overwrites an earlier state for that type.
        if (startingLocation == 0)
        {
            state = ConsentState.API;
        }
        else
        {
            switch (startingLocation)
            {
                case -20: 
                    state = ConsentState.API;
                    break;
                case -30: 
                    state = ConsentState.TCF;
                    break;
                case -10: 
                    state = ConsentState.MANIFEST;
                    break;
                case 30: 
                    state = ConsentState.INITIALIZATION;
                    break;
                default:
                    state = ConsentState.UNSET;
                    break;
            }
        }
        settings.put(consentType, state);
    }

    public void setConsent(ConsentConfig.ConsentType consentType, ConsentState consentState)
    {
        settings.put(consentType, consentState);
    }

    public String toString()
    {
        // Example with two types where only the first holds API: the result is "1", then API's
        // code, then UNSET's code.
        StringBuilder stringbuilder = new StringBuilder("1");
        int i = 0;
        for (int j = ConsentConfig.ConsentType.values().length; i < j; i++)
        {
            ConsentState state = settings.get(ConsentConfig.ConsentType.values()[i]);
            if (state == null)
            {
                state = ConsentState.UNSET;
            }
            stringbuilder.append(state.code);
        }

        return stringbuilder.toString();
    }

    public ConsentSettings()
    {
        settings = new EnumMap<>(ConsentConfig.ConsentType.class);
    }

    /**
     * Copies the entries into a new map, so later puts on the argument do not change this
     * instance.
     */
    public ConsentSettings(EnumMap<ConsentConfig.ConsentType, ConsentState> consentSettings)
    {
        EnumMap<ConsentConfig.ConsentType, ConsentState> enummap = new EnumMap<>(ConsentConfig.ConsentType.class);
        settings = enummap;
        enummap.putAll(consentSettings);
    }

    public final EnumMap<ConsentConfig.ConsentType, ConsentState> settings;
}
