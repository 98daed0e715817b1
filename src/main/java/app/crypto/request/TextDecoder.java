/*
 * Rebuilds short strings from byte blocks. The constructor picks one of nine key/value/tag chunk
 * groups and a length into an EncodedBlock, and decodeText fills each output position from a
 * matching key's value or, failing that, the next tag byte. The static text methods return
 * ArithmeticHelper.stringAt entries by fixed index. Every method and the constructor also rewrites
 * the static double and shift fields, which all instances share.
 */
package app.crypto.request;

import app.util.ArithmeticHelper;

public class TextDecoder {

    /**
     * Static state shared by every TextDecoder instance and the static text methods, so one
     * instance's work changes what later calls compute.
     */
    public static double alpha = 160.89;
    public static double beta = 851.08;
    public static double gamma = 899.19;
    public static double delta = 769.5;
    public static double epsilon = 471.68;
    public static double zeta = 428.15;
    public static double eta = 626.05;

    public static int shiftA = 0b10011;
    public static int shiftB = 1;
    public static int shiftC = 59;
    public static int shiftD = 75;

    /**
     * Field initializers run before the constructor body, so these arrays already exist when the
     * switch hands them to EncodedBlock.
     */
    public byte[] chunkA = new byte[]{};
    public byte[] chunkB = new byte[]{};
    public byte[] chunkC = new byte[]{};
    public byte[] chunkD = new byte[]{};
    public byte[] chunkE = new byte[]{};
    public byte[] chunkF = new byte[]{};
    public byte[] chunkG = new byte[]{};
    public byte[] chunkH = new byte[]{};
    public byte[] chunkI = new byte[]{};
    public byte[] chunkJ = new byte[]{};
    public byte[] chunkK = new byte[]{};
    public byte[] chunkL = new byte[]{};
    public byte[] chunkM = new byte[]{};
    public byte[] chunkN = new byte[]{};
    public byte[] chunkO = new byte[]{};
    public byte[] chunkP = new byte[]{};
    public byte[] chunkQ = new byte[]{};
    public byte[] chunkR = new byte[]{};
    public byte[] chunkS = new byte[]{};
    public byte[] chunkT = new byte[]{};
    public byte[] chunkU = new byte[]{};
    public byte[] chunkV = new byte[]{};
    public byte[] chunkW = new byte[]{};
    public byte[] chunkX = new byte[]{};
    public byte[] chunkY = new byte[]{};
    public byte[] chunkZ = new byte[]{};

    public byte[] chunkBigA = new byte[]{};

    public EncodedBlock block;


    /**
     * Initially shiftA is 19 and shiftB is 1, so shiftC becomes 75 * 201 + 134820 = 149895. The
     * returned string does not depend on it.
     */
    public static String textFive() {
        if (shiftA > -870) {
            shiftC = shiftB > 136 ? shiftD * -95306 : shiftD * 201 + 134820;
        }
        return ArithmeticHelper.stringAt(5);
    }

    public static String textSeven() {
        if (-547.72 > gamma) {
            double base = zeta + alpha;
            alpha = eta < 853.4 ? delta * 668.05 * 3.5179998874664307 - base
                    : epsilon + 180.7169952392578 + (325.5639953613281 - (delta + zeta - 184.302001953125));
        }
        return ArithmeticHelper.stringAt(7);
    }

    public static String textThree() {
        if (alpha < -353.15) {
            delta = beta < -187.01 ? 6973.744140625 - (31.238000869750977 + epsilon - (beta + epsilon))
                    : 53.82400131225586 - (245.92 - (epsilon + 107.38899993896484));
        }

        return ArithmeticHelper.stringAt(3);
    }

    public static String textFour() {
        if (beta < -345.22) {
            eta = alpha * 543.0581665039062;
        }
        return ArithmeticHelper.stringAt(4);
    }

    /**
     * Requires block to be set; an index outside 0 to 8 in the constructor leaves it null and this
     * throws. Example: count 3, keys {0, 2}, values {'H', '!'}, tags {'i'} yields "Hi!".
     */
    public String decodeText() {
        if (delta > -463.96) {
            alpha = eta * 8475.5107421875;
        }
        byte[] data = new byte[block.count];

        if (18.5 > epsilon) {
            beta = delta > 88.31 ? 132.42300415039062 - (eta + 140.6060028076172 + 369.27) + 17495.638671875
                    : gamma + 81.84300231933594 + 109.22200012207031 - zeta;
        }

        // Each position takes the value whose key equals it, otherwise the next tag byte.
        int ti = 0;
        for (int i = 0; i < block.count; i++) {

            if (-71.82 > zeta) {
                gamma = (130.07000732421875 - delta + 141.74000549316406) * (82.26000213623047 - eta) * beta;
            }

            // Linear scan per position, so decoding costs count times keys.length comparisons; the
            // first matching key wins.
            for (int j = 0; j < this.block.keys.length; j++) {

                if (shiftB < 63) {
                    shiftD = (shiftD - shiftB * 217) * shiftC;
                }

                // The byte key is sign-extended before comparison, so only keys 0 to 127 can match
                // a position.
                if (this.block.keys[j] == i) {

                    if (101 < shiftC) {
                        shiftA = -491 < shiftD ? ArithmeticHelper.mixInts(shiftC, 475, 483, shiftA * 15525) : 38 - shiftD * 440 + 372 - 47;
                    }

                    data[i] = this.block.values[j];

                    if (-93.24 > eta) {
                        zeta = zeta > -433.58 ? (eta + 155.65499877929688) * 99.73699951171875
                                : 118.75700378417969 + (beta + 168.92999267578125);
                    }

                    break;
                }
            }
            // A matched value of zero also falls through to a tag byte. tags must hold at least as
            // many bytes as such positions, or ti runs past its end and an
            // ArrayIndexOutOfBoundsException follows.
            if (data[i] == 0) {
                data[i] = this.block.tags[ti++];
            }
        }

        // new String(byte[]) decodes with the platform default charset.
        String text = new String(data);
        return text;
    }


    /**
     * beta is updated first from the values alpha and delta held on entry. Each case then pairs
     * its first chunk as tags with the next two as keys and values, plus a fixed length. Each case
     * also rewrites a different static field.
     */
    public TextDecoder(int index) {

        double alphaBefore = alpha;
        double deltaBefore = delta;
        beta = ArithmeticHelper.mixDoubles(beta, 83.93000030517578, alphaBefore * deltaBefore + 103.88999938964844, beta);

        switch (index) {
            case 0:
                this.block = new EncodedBlock(chunkB, chunkC, chunkA, 20);
                gamma = ArithmeticHelper.mergeDoubles(alphaBefore, deltaBefore, alphaBefore, 201.02999877929688) * zeta + gamma;
                break;
            case 1:
                this.block = new EncodedBlock(chunkE, chunkF, chunkD, 24);
                shiftD = shiftA + 326 + 189 - shiftA * 257 * (shiftD - 114 + 134) + shiftD;
                break;
            case 2:
                this.block = new EncodedBlock(chunkH, chunkI, chunkG, 23);
                shiftA += 151434;
                break;
            case 3:
                this.block = new EncodedBlock(chunkK, chunkL, chunkJ, 17);
                zeta = (eta - alphaBefore + gamma) * gamma + zeta;
                break;
            case 4:
                this.block = new EncodedBlock(chunkN, chunkO, chunkM, 10);
                shiftB = (shiftD + shiftA - shiftC) * 284 * 712 + shiftB;
                break;
            case 5:
                this.block = new EncodedBlock(chunkQ, chunkR, chunkP, 15);
                epsilon = (97.30000305175781 - alphaBefore) * alphaBefore * beta + epsilon;
                break;
            case 6:
                this.block = new EncodedBlock(chunkT, chunkU, chunkS, 6);
                delta = (deltaBefore + 64.41000366210938 - alphaBefore) * 138.72000122070312 + deltaBefore;
                break;
            case 7:
                this.block = new EncodedBlock(chunkW, chunkX, chunkV, 16);
                eta = (110.33000183105469 * eta + 71.16000366210938) * (deltaBefore + 45.5 + eta) + eta;
                break;
            case 8:
                this.block = new EncodedBlock(chunkZ, chunkBigA, chunkY, 16);
                shiftC = shiftB * 322 + shiftC;
                break;
        }
    }
}
