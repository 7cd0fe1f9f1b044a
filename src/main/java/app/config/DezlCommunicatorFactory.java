/*
 * Builds a protobuf communicator for one connection: a GfdiMessageRouter limited to a fixed set of
 * protobuf and data-type IDs. The router is wrapped in a single GfdiConfig, handed to a new
 * DezlAppConfig, and connected to the given send and receive interfaces before it is returned. If
 * any of the three interfaces is null, the method returns null and creates nothing.
 */
package app.config;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.garmin.android.lib.gfdi.GfdiConfig;
import com.garmin.android.lib.gfdi.GfdiProtobufCommunicatorFactoryIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufReceiverIntf;
import com.garmin.android.lib.gfdi.GfdiProtobufSenderIntf;
import com.garmin.android.lib.gfdi.GfdiReceiverIntf;
import com.garmin.android.lib.gfdi.GfdiSendIntf;

import gfdi.transport.CommunicatorConfig;
import gfdi.transport.GfdiMessageRouter;

import java.util.Set;

/**
 * `DezlCommunicatorFactory` is responsible for creating the GFDI communicator.
 */
public final class DezlCommunicatorFactory extends GfdiProtobufCommunicatorFactoryIntf {
	@Override
	public GfdiProtobufSenderIntf createGfdiCommunicator(String aConnectionId, GfdiProtobufReceiverIntf aGfdiProtobufReceiverIntf, GfdiSendIntf aGfdiSendIntf, GfdiReceiverIntf aGfdiReceiverIntf) {
		if (aGfdiProtobufReceiverIntf != null && aGfdiSendIntf != null && aGfdiReceiverIntf != null) {
			Set<Integer> protobufs = SetsKt.setOf(new Integer[]{3126, 3888});
			Set<Integer> dataTypes = SetsKt.setOf(new Integer[]{8, 0x2D, 0x1E});
			// The protobufs set is reused below as the GfdiConfig's last argument, so editing that
			// one ID list changes both the router and the config.
			GfdiMessageRouter communicator = new GfdiMessageRouter(SetsKt.setOf(new CommunicatorConfig(protobufs, dataTypes)), aGfdiProtobufReceiverIntf);

			Set<GfdiConfig> configs = SetsKt.setOf(new GfdiConfig(
				CollectionsKt.emptyList(),
				CollectionsKt.listOf(communicator),
				SetsKt.emptySet(),
				protobufs
			));

			communicator.connect(aConnectionId, aGfdiSendIntf, aGfdiReceiverIntf, new DezlAppConfig(configs));
			return communicator;
		}
		return null;
	}
}
