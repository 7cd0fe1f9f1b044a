/*
 * Supplies the remote config key "mac_address_ranges", with a default made by serializing the
 * library's known ranges to JSON. Applying a fetched value parses it into start/end MacAddress
 * pairs and installs them into the shared MacRangeFilter.KNOWN_RANGES. An empty list, or one with
 * no usable entry, leaves the existing ranges in place. The default is computed once, at
 * construction.
 */
package app.bluetooth.komodo;

import java.util.HashSet;
import java.util.Set;

import app.external.RemoteConfigSource;

import com.garmin.android.lib.base.MacAddress;
import com.garmin.android.lib.base.MacRangeFilter;
import com.garmin.android.lib.base.system.AppLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MacAddressRangeConfig extends RemoteConfigSource {
    private final String defaultRanges = serializeRanges(MacRangeFilter.KNOWN_RANGES.getKnownRanges());
    /**
     * Field initializers run in order, so defaultRanges is already set when this copies it.
     */
    private String rangesJson = this.defaultRanges;

    @Override
    public String getKey() {
        return "mac_address_ranges";
    }

    @Override
    public Object getValue() {
        return this.defaultRanges;
    }

    @Override
    public void applyRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        String configStr = remoteConfig.getString(getKey());
        // Stored before parsing, so it holds the fetched text even when parsing throws or finds
        // nothing.
        this.rangesJson = configStr;
        Set ranges = parseRanges(configStr);
        AppLogger.debug("MacAddress", "Retrieved mac address ranges from remote config.  Range count: " + ranges.size());
        // Guards against wiping every known range with an empty set.
        if (!ranges.isEmpty()) {
            MacRangeFilter.KNOWN_RANGES.setRanges(ranges);
        }
    }

    /**
     * An empty string yields an empty set without parsing. An entry that is not an object, or
     * lacks "start" or "end", throws JSONException and is skipped. The index runs 0 to max
     * inclusive, and the last pass, being past the end, is absorbed the same way.
     */
    private final Set<Pair<MacAddress, MacAddress>> parseRanges(String json) {
        try {
            Set set = new HashSet();
            if (json.length() > 0) {
                JSONArray rangeArray = new JSONArray(json);
                int max = rangeArray.length();
                if (max >= 0) {
                    int i = 0;
                    while (true) {
                        try {
                            JSONObject rangeObj = rangeArray.getJSONObject(i);
                            String start = rangeObj.getString("start");
                            String end = rangeObj.getString("end");
                            MacAddress startAddr = new MacAddress(start);
                            MacAddress endAddr = new MacAddress(end);
                            set.add(new Pair(startAddr, endAddr));
                        } catch (JSONException e) {
                        }
                        if (i == max) {
                            break;
                        }
                        i++;
                    }
                }
            }
            return set;
        } catch (Throwable t) {
            // a malformed array is passed on to the caller unchecked
            throw sneakyThrow(t);
        }
    }

    private final String serializeRanges(Set<Pair<MacAddress, MacAddress>> ranges) {
        // Needed because trimming the last character of "[" would drop the bracket.
        if (ranges.isEmpty()) {
            return "[]";
        }
        String result = "[";
        for (Pair range : ranges) {
            result = result + "{\"start\": \"" + ((MacAddress) range.getFirst()).getAddress() + "\", \"end\": \"" + ((MacAddress) range.getSecond()).getAddress() + "\"},";
        }
        // With one pair the loop builds "[{...}," and this swaps the trailing comma for "]".
        return result.substring(0, result.length() - 1) + "]";
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
