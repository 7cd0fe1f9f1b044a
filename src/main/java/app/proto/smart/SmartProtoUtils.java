/*
 * Stores a CoreService protobuf message as an extension on a Smart message and reads it back.
 * buildSmart and toSmart set the extension on a fresh Smart builder. extractCoreService returns
 * null when the message is null or lacks the extension. The registry used to parse Smart bytes
 * needs registerExtensions applied, so that the extension is recognised as a field.
 */
package app.proto.smart;

import com.garmin.proto.generated.GDICore;
import com.garmin.proto.generated.GDICoreExtension;
import com.garmin.proto.generated.GDISmartProto;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class SmartProtoUtils {
    public static GDISmartProto.Smart buildSmart(GDICore.CoreService.Builder builder) {
        return toSmart(builder.build());
    }

    public static GDISmartProto.Smart toSmart(GDICore.CoreService coreService) {
        GDISmartProto.Smart.Builder newBuilder = GDISmartProto.Smart.newBuilder();
        SmartProtoUtils.setCoreService(newBuilder, coreService);
        return newBuilder.build();
    }

    public static GDICore.CoreService extractCoreService(GDISmartProto.Smart smart) {
        if (smart != null && smart.hasExtension(GDICoreExtension.coreService)) {
            return smart.getExtension(GDICoreExtension.coreService);
        }
        return null;
    }

    public static void registerExtensions(ExtensionRegistryLite extensionRegistryLite) {
        GDICoreExtension.registerAllExtensions(extensionRegistryLite);
    }

    public static void setCoreService(GDISmartProto.Smart.Builder builder, GDICore.CoreService coreService) {
        builder.setExtension(GDICoreExtension.coreService, coreService);
    }
}
