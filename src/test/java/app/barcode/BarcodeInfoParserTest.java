/*
 * Feeds BarcodeInfoParser.instance.parse with Barcode objects built around a proxy BarcodeSource,
 * so no camera or ML Kit scanner runs. Each barcode carries only the raw text under test. The
 * parser must return a DeviceBarcodeInfo, compared by equals, for a device link, and null for
 * anything else.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a scanned QR code gives the device selection: a device link carries the device's MAC
 * address and, inside the link, its part number; a code that is not a device link is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BarcodeInfoParserTest {

    @Test
    public void aDeviceLinkGivesMacAndPartNumberAndOtherCodesAreRefused() {
        // The MAC address comes from the outer query. The part number sits inside the URL-encoded
        // link parameter, which decodes to an automotive.devices.example setup address with
        // partNumber=010-02504-00.
        BarcodeInfoParser.DeviceBarcodeInfo info = BarcodeInfoParser.instance.parse(scanned(
                "https://link.example/?link=https%3A%2F%2Fautomotive.devices.example%2Fsetup%3FpartNumber%3D010-02504-00"
                        + "&macAddress=AA:BB:CC:DD:EE:FF"));
        assertEquals(new BarcodeInfoParser.DeviceBarcodeInfo("AA:BB:CC:DD:EE:FF", "010-02504-00"), info);

        // Not the app's: a link to another site, and a plain text code.
        assertNull(BarcodeInfoParser.instance.parse(scanned(
                "https://link.example/?link=https%3A%2F%2Fshop.example%2Fitem%3FpartNumber%3D1&macAddress=AA:BB:CC:DD:EE:FF")));
        assertNull(BarcodeInfoParser.instance.parse(scanned("hello")));
        // A device link with neither value is refused too.
        assertNull(BarcodeInfoParser.instance.parse(scanned("https://link.example/?link=https%3A%2F%2Fautomotive.devices.example%2Fsetup")));
    }

    /** A QR code as ML Kit reports it, holding the given text. */
    private static Barcode scanned(String raw) {
        // The proxy answers the raw and display value with the given text, the format with QR code
        // and the value type with TEXT; every other method returns null.
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRawValue":
                        case "getDisplayValue":
                            return raw;
                        case "getFormat":
                            return Barcode.FORMAT_QR_CODE;
                        case "getValueType":
                            return Barcode.TYPE_TEXT;
                        default:
                            return null;
                    }
                });
        // The Barcode is built directly around the proxy source.
        return new Barcode(source);
    }
}
