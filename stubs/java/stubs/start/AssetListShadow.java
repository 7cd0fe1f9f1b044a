/*
 * Test-side shadow (Robolectric host), not app code. Robolectric's AssetManager.list(path) answers
 * the nested paths under it (for "": the framework's "images/clock_font.png", ...; for "EULA":
 * "EN-US/EULA.html", ...), where Android answers only the names directly under the path ("images",
 * "EN-US"). The app's asset installer walks the assets from the root, folder by folder, so this
 * answers each folder's own names as Android does. Listed under shadows= in src/test/resources/robolectric.properties.
 */
package stubs.start;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager10.nativeList(ptr, path);
        if (names == null) {
            return names;
        }
        Set<String> direct = new LinkedHashSet<>();
        for (String name : names) {
            int slash = name.indexOf('/');
            direct.add(slash < 0 ? name : name.substring(0, slash));
        }
        return direct.toArray(new String[0]);
    }
}
