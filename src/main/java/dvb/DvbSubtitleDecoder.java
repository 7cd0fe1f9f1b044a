package dvb;

import subtitle.SubtitleDecoderBase;
import util.ByteReader;

import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {
    private final DvbParser dvbParser;

    /**
     * The first initialization entry must hold subtitle width then height as two ints.
     */
    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        ByteReader sr = new ByteReader(initializationData.get(0));
        int subtitleWidth = sr.readInt();
        int subtitleHeight = sr.readInt();
        this.dvbParser = new DvbParser(subtitleWidth, subtitleHeight);
    }



    @Override
    protected SubtitleEvent decode(byte[] programInfoPacket, int length, boolean submitProgramInfo) {
        // A program info packet restarts parser state before this packet is parsed.
        if (submitProgramInfo) {
            dvbParser.reset();
        }

        return new SubtitleEvent(dvbParser.parse(programInfoPacket, length));
    }


}
