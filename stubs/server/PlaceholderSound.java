// Part of the stand-in server (see StandInServer.java): the meditations' audio that only the real
// server has is served as a short plain placeholder sound, made here: a WAV file of a soft tone.
package server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class PlaceholderSound {
    static final int SECONDS = 3;
    private static final int RATE = 8000;

    private PlaceholderSound() {
    }

    /** A mono 8-bit PCM WAV file of a 440 Hz tone, SECONDS long. */
    static byte[] wav() {
        int samples = RATE * SECONDS;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        }
        return wav.array();
    }
}
