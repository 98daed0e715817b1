/*
 * Plain carrier of four int arrays and one byte payload.
 */
package app.crypto.request;

public class DataBundle {
    public int[] indexes;
    public int[] offsets;
    public int[] lengths;
    public int[] ranks;
    public byte[] payload;

}
