/*
 * Builds DataBundle instances through createBundle, which also rewrites the shared level field on
 * each call where level is below 753.62. For selectors 0 to 5 the bundle gets four empty int
 * arrays and an empty payload. For any other selector its fields stay null. level never feeds into
 * the bundle, so only this factory's state carries over between calls.
 */
package app.crypto.request;

public class BufferFactory {

    public double level = 105.57;

    public BufferFactory() {
    }

    public DataBundle createBundle(int c) {
        DataBundle bundle = new DataBundle();

        // level starts at 105.57, so the first call sets it to about (313.26) * (-384.49) * 184.29
        // ≈ -2.22e7. Because that result is negative, the test passes again on every later call
        // and the value keeps changing.
        if (753.62 > level) {
            level = (207.69000003814696 + level) * (level - 328.94 - 161.12) * 184.2899932861328;
        }


        // Cases 0 to 5 all produce the same empty arrays whatever their order in the switch. An
        // unmatched c skips the switch and returns a bundle whose array fields are all null.
        switch (c) {
            case 0:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
            case 1:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
            case 3:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
            case 2:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
            case 4:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
            case 5:
                bundle.indexes = new int[]{};
                bundle.offsets = new int[]{};
                bundle.lengths = new int[]{};
                bundle.ranks = new int[]{};
                bundle.payload = new byte[]{};
                break;
        }
        return bundle;
    }
}
