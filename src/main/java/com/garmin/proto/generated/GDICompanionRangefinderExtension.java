package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDICompanionRangefinderExtension {
    public static final int COMPANION_RANGEFINDER_SERVICE_FIELD_NUMBER = 54;
    private static Descriptors.FileDescriptor descriptor;
    public static final GeneratedMessage.GeneratedExtension<GDISmartProto.Smart, GDICompanionRangefinder.CompanionRangefinderService> companionRangefinderService = GeneratedMessage.newFileScopedGeneratedExtension(GDICompanionRangefinder.CompanionRangefinderService.class, GDICompanionRangefinder.CompanionRangefinderService.getDefaultInstance());

    private GDICompanionRangefinderExtension() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(companionRangefinderService);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n&GDICompanionRangefinderExtension.proto\u0012\u000fGDI.Proto.Smart\u001a\u000eGDISmart.proto\u001a\u001dGDICompanionRangefinder.proto:z\n\u001dcompanion_rangefinder_service\u0012\u0016.GDI.Proto.Smart.Smart\u00186 \u0001(\u000b2;.GDI.Proto.CompanionRangefinder.CompanionRangefinderServiceB@\n\u001acom.garmin.proto.generatedB GDICompanionRangefinderExtensionH\u0003"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{GDISmartProto.getDescriptor(), GDICompanionRangefinder.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        companionRangefinderService.internalInit((Descriptors.FieldDescriptor) getDescriptor().getExtensions().get(0));
        GDISmartProto.getDescriptor();
        GDICompanionRangefinder.getDescriptor();
    }
}
