package loader;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

import kotlin.text.StringsKt;

import coil.request.Options;

public final class AndroidResourceUriLoader implements ModelLoader {
    /**
     * True only for scheme android.resource, a non-blank authority and exactly two path segments,
     * so an already-numeric URI with one segment is rejected.
     */
    private final boolean isAndroidResourceUri(Uri uri) {
        String authority;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource") && (authority = uri.getAuthority()) != null && !StringsKt.isBlank(authority) && uri.getPathSegments().size() == 2) {
            return true;
        }
        return false;
    }

    @Override
    public Object load(Object model, Options options) {
        return toResourceUri((Uri) model, options);
    }

    public Uri toResourceUri(Uri uri, Options options) {
        try {
            if (!isAndroidResourceUri(uri)) {
                return null;
            }
            String authority = uri.getAuthority();
            if (authority == null) {
                authority = "";
            }
            // These are the Resources of the package named by the authority, not of the calling
            // app; an unknown package throws NameNotFoundException, which is rethrown below.
            Resources resourcesForApplication = options.getContext().getPackageManager().getResourcesForApplication(authority);
            List<String> pathSegments = uri.getPathSegments();
            String type = pathSegments.get(0);
            int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), type, authority);
            // getIdentifier returns 0 when no resource of that type and name exists.
            if (identifier == 0) {
                String message = "Invalid android.resource URI: " + uri;
                throw new IllegalStateException(message.toString());
            }
            return Uri.parse("android.resource://" + authority + "/" + identifier);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
