/*
 * Lists the screens that another app can be asked to open. getIndex turns a constant into the
 * integer sent as a request type.
 */
package app.external;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum  DeviceScreen {
    DeviceList,
    DeviceSettings,
    DevicePairing,
    GolfScoreCardList,
    AddDeviceBicFlow,
    GarminPay,
    ConfigureMusic,
    OnboardingFinishSetup,
    SafetyFeatures,
    SolarIntensity,
    TextResponses;

    private static final EnumEntries<DeviceScreen> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Returns the ordinal itself for each of the eleven constants, so DeviceSettings gives 1 and
     * TextResponses gives 10. Reordering or inserting constants changes the numbers sent. A new
     * constant without its own case reaches the default branch and throws.
     */
    public final int getIndex() {
        int index;
        switch (this.ordinal()) {
            case 0:
                index =  0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
            case 4:
                index = 4;
                break;
            case 5:
                index = 5;
                break;
            case 6:
                index = 6;
                break;
            case 7:
                index = 7;
                break;
            case 8:
                index = 8;
                break;
            case 9:
                index = 9;
                break;
            case 10:
                index = 10;
                break;
            default:
                throw new NoWhenBranchMatchedException();
            }
        return index;
    }


}
