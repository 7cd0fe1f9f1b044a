package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIDiveExtension {
    public static final int DIVE_SERVICE_FIELD_NUMBER = 52;
    private static Descriptors.FileDescriptor descriptor;
    public static final GeneratedMessage.GeneratedExtension<GDISmartProto.Smart, GDIDive.DiveService> diveService = GeneratedMessage.newFileScopedGeneratedExtension(GDIDive.DiveService.class, GDIDive.DiveService.getDefaultInstance());

    private GDIDiveExtension() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(diveService);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0016GDIDiveExtension.proto\u0012\u000fGDI.Proto.Smart\u001a\u000eGDISmart.proto\u001a\rGDIDive.proto:I\n\fdive_service\u0012\u0016.GDI.Proto.Smart.Smart\u00184 \u0001(\u000b2\u001b.GDI.Proto.Dive.DiveServiceB0\n\u001acom.garmin.proto.generatedB\u0010GDIDiveExtensionH\u0003"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{GDISmartProto.getDescriptor(), GDIDive.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        diveService.internalInit((Descriptors.FieldDescriptor) getDescriptor().getExtensions().get(0));
        GDISmartProto.getDescriptor();
        GDIDive.getDescriptor();
    }
}
