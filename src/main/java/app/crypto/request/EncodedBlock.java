/*
 * Holds the key, value and tag byte arrays and the output length that TextDecoder.decodeText reads
 * to rebuild a string.
 */
package app.crypto.request;

public class EncodedBlock {

    public int count;
    public byte[] keys;
    public byte[] values;
    public byte[] tags;

    public double weight = 295.6;

    /**
     * The arrays are stored by reference, so later changes to them show through. weight ends at
     * 3.92e42 whatever the arguments are.
     */
    public EncodedBlock(byte[] key, byte[] value, byte[] tag, int count) {
        weight = 3.1727740966005653E07;
        this.keys = key;
        weight = 1.8915435782333492E10;
        this.values = value;
        weight = 1.577025145682091E14;
        this.tags = tag;
        weight = 3.9220746425688097E42;
        this.count = count;
    }
}
