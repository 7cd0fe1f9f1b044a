package com.garmin.proto.generated;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;

public final class GDIDogExtension {
    public static final int DOG_SERVICE_FIELD_NUMBER = 55;
    private static Descriptors.FileDescriptor descriptor;
    public static final GeneratedMessage.GeneratedExtension<GDISmartProto.Smart, GDIDog.DogService> dogService = GeneratedMessage.newFileScopedGeneratedExtension(GDIDog.DogService.class, GDIDog.DogService.getDefaultInstance());

    private GDIDogExtension() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(dogService);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u0015GDIDogExtension.proto\u0012\u000fGDI.Proto.Smart\u001a\u000eGDISmart.proto\u001a\fGDIDog.proto:F\n\u000bdog_service\u0012\u0016.GDI.Proto.Smart.Smart\u00187 \u0001(\u000b2\u0019.GDI.Proto.Dog.DogServiceB/\n\u001acom.garmin.proto.generatedB\u000fGDIDogExtensionH\u0003"};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{GDISmartProto.getDescriptor(), GDIDog.getDescriptor()};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        dogService.internalInit((Descriptors.FieldDescriptor) getDescriptor().getExtensions().get(0));
        GDISmartProto.getDescriptor();
        GDIDog.getDescriptor();
    }
}
