/*
 * Converts non-negative long values to base-62 strings using digits, then lowercase, then
 * uppercase letters, so digit value 10 is 'a' and 36 is 'A'.
 */
package unnamed;

/**
 * Base62 convert
 */
public class Base62 {
    public static final int  BASE     = 62;
    public static final char[] ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * Maps a character code to its digit value, with -1 for characters outside the alphabet; 123
     * slots cover every code up to 'z'.
     */
    public static final int[]  DECODE_TABLE = new int[123];

    static {
        for (int i=0; i<DECODE_TABLE.length-1; i++) {
            DECODE_TABLE[i] = -1;
        }

        for (int i=0; i<BASE; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
    }
    public static String encode(long num) {
        if (num < 0) {
            throw new IllegalArgumentException("Number(Base62) must be positive: " + num);
        }

        if (num == 0) {
            return "0";
        }

        StringBuilder sb = new StringBuilder();
        // Digits come out least significant first and are reversed at the end, so 125 yields '1'
        // then '2' and becomes "21" (2*62+1).
        while (num != 0) {
            sb.append(ALPHABET[(int) (num % BASE)]);
            num /= BASE;
        }

        return sb.reverse().toString();
    }

}
