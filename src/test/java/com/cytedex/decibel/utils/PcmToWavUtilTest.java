/*
 * Runs PcmToWavUtil on raw bytes written to a temporary file and reads the WAV it produces back as
 * a little-endian buffer. The tests check the 44-byte header field by field and check that the PCM
 * bytes follow it unchanged. Every conversion uses 44100 Hz and 16-bit samples, so only the
 * channel count varies between the tests.
 */
package com.cytedex.decibel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.AudioFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PcmToWavUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both files come from the TemporaryFolder rule, so they are deleted after each test. The
     * output file already exists, empty, when pcmToWav is called.
     */
    private ByteBuffer convert(int channelConfig, byte[] pcm) throws Exception {
        File in = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(in)) {
            out.write(pcm);
        }
        File wav = folder.newFile();
        new PcmToWavUtil(44100, channelConfig, AudioFormat.ENCODING_PCM_16BIT).pcmToWav(in.getPath(), wav.getPath());
        // RIFF fields are little-endian, so getInt and getShort read them directly.
        return ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Reads the four ASCII bytes of a chunk ID at the given offset. It depends on a heap buffer,
     * because it reads through array().
     */
    private static String tag(ByteBuffer b, int at) {
        return new String(b.array(), at, 4, StandardCharsets.US_ASCII);
    }

    @Test
    public void monoHeaderDescribesThePcmThatFollows() throws Exception {
        // The bytes count 0 to 255 and repeat, so a shifted or reordered copy of the data fails
        // the last comparison.
        byte[] pcm = new byte[10000];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) i;
        }
        ByteBuffer wav = convert(AudioFormat.CHANNEL_IN_MONO, pcm);

        assertEquals("RIFF", tag(wav, 0));
        // RIFF size is the file length minus 8: 44 header bytes plus 10000 data bytes, minus 8,
        // gives 10036.
        assertEquals(10036, wav.getInt(4));
        assertEquals("WAVE", tag(wav, 8));
        assertEquals("fmt ", tag(wav, 12));
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));      // PCM
        assertEquals(1, wav.getShort(22));      // channels
        assertEquals(44100, wav.getInt(24));
        // Byte rate is 44100 × 1 channel × 2 bytes = 88200, and block align is 1 × 2 = 2.
        assertEquals(88200, wav.getInt(28));    // byte rate
        assertEquals(2, wav.getShort(32));      // block align
        assertEquals(16, wav.getShort(34));     // bits per sample
        assertEquals("data", tag(wav, 36));
        assertEquals(10000, wav.getInt(40));
        // Everything after byte 44 must equal the input, so the header is exactly 44 bytes long.
        assertArrayEquals(pcm, Arrays.copyOfRange(wav.array(), 44, wav.capacity()));
    }

    @Test
    public void otherChannelConfigsAreWrittenAsStereo() throws Exception {
        ByteBuffer wav = convert(AudioFormat.CHANNEL_IN_STEREO, new byte[8]);
        assertEquals(2, wav.getShort(22));
        // Stereo doubles both values: 44100 × 2 × 2 = 176400, and block align is 2 × 2 = 4.
        assertEquals(176400, wav.getInt(28));
        assertEquals(4, wav.getShort(32));
    }
}
