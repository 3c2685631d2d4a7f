/*
 * Produces a fixed 1134-byte table by search rather than from a literal. sha1Prefix hashes a whole
 * buffer with SHA-1 and packs the first four digest bytes into a big-endian int. solveBytes starts
 * from an all-zero buffer and fills it one position at a time, from index 0 up to 1133. For each
 * position it tries the values in a short range and stops at the first one whose whole-buffer
 * prefix equals a fixed constant. Each check hashes the entire buffer, so each constant only holds
 * when all earlier positions carry their settled bytes and all later ones are still zero, and the
 * loops must run in the order written.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Holds only static methods and no fields, so calls share no state. Every call to solveBytes
 * redoes the full search on a new buffer and returns a new array.
 */
public class Sha1ByteSolver {
    // First four bytes of the SHA-1 digest of data as a big-endian int, or 0 if hashing fails.
    public static int sha1Prefix(byte[] data)
    {
        // Any exception thrown while looking up the algorithm or hashing is caught below and
        // turned into the single value 0, so callers never see a checked exception from here.
        try
        {
            MessageDigest md;
            // A new MessageDigest is obtained on every call, so no digest object is shared between
            // calls or threads. The cost is one provider lookup for every candidate that
            // solveBytes tries.
            md = MessageDigest.getInstance("SHA1");
            // digest hashes the whole array in one pass and resets the object afterwards. SHA-1
            // output is 20 bytes long, so indices 0 to 3 read below are always present.
            byte[] sha1 = md.digest(data);
            // Each byte is masked with 0xff before shifting so a negative byte does not
            // sign-extend into the higher bits. For example, digest bytes 0x80, 0x00, 0x00, 0x01
            // give 0x80000001, which as an int is -2147483647. The four shifted values sit in
            // separate bit ranges, so adding them equals OR-ing them and never carries.
            int ret = ((sha1[0] & 0xff) << 24) + ((sha1[1] & 0xff) << 16) + ((sha1[2] & 0xff) << 8) + ((sha1[3] & 0xff) << 0);
            // The result can be any int, which is why many of the expected constants in solveBytes
            // are negative.
            return ret;
        }
        catch (Exception e)
        {
            // 0 doubles as the failure value. None of the expected constants in solveBytes is 0,
            // so if hashing fails every search loop there runs to its end without a match, and
            // each byte keeps the last value of its range.
            return 0;
        }
    }
    // Rebuilds the table byte by byte: each position is searched in a small range until the
    // digest prefix of the whole buffer matches the expected value.
    public static byte[] solveBytes()
    {
        // Positions not yet searched must still be zero while earlier ones are checked, because
        // every expected constant was fixed for exactly that state. Changing the length 1134 would
        // change every hash and every result.
        byte[] ret = new byte[1134];
        // Index 0 tries the 27 values -42 through -16. On a match the loop breaks with the byte
        // left at that value. If none matches, the byte stays at -16, the last value written, and
        // the method goes on without any error.
        for (int i = -42; i < -15; i += 1)
        {
            // (byte)i is exact here and in every loop below, because every range stays within -128
            // to 127.
            ret[0] = (byte)i;
            // The full 1134-byte buffer is hashed, not only the part filled so far, so the
            // trailing zeros take part in every check.
            if (sha1Prefix(ret) == 1785855719)
                break;
        }
        // Index 1 is searched only after index 0 is fixed, since its expected prefix assumes that
        // byte is already set. It tries 22 candidates, -54 to -33, and falls back to -33.
        for (int i = -54; i < -32; i += 1)
        {
            // Writing into the same slot on each pass is enough: a rejected candidate is simply
            // replaced by the next one before the next hash.
            ret[1] = (byte)i;
            // Only the first 32 bits of the digest decide each byte, so a wrong value could in
            // principle pass. The range limits how many values are ever compared.
            if (sha1Prefix(ret) == -320304088)
                break;
        }
        // Index 2 starts at -128, the lowest byte value, and tries 26 values up to -103.
        for (int i = -128; i < -102; i += 1)
        {
            ret[2] = (byte)i;
            if (sha1Prefix(ret) == 2107731199)
                break;
        }
        // Index 3 tries 29 values, 55 through 83, and a miss leaves 83 in place.
        for (int i = 55; i < 84; i += 1)
        {
            ret[3] = (byte)i;
            if (sha1Prefix(ret) == -558131535)
                break;
        }
        // Index 4 tries 27 candidates from 53 to 79 and keeps 79 if none fits.
        for (int i = 53; i < 80; i += 1)
        {
            ret[4] = (byte)i;
            if (sha1Prefix(ret) == 1472545923)
                break;
        }
        // Index 5 tries 13 values, 29 through 41.
        for (int i = 29; i < 42; i += 1)
        {
            ret[5] = (byte)i;
            if (sha1Prefix(ret) == -921828004)
                break;
        }
        // Index 6 tries 29 values from -107 to -79, and -79 remains if nothing matches.
        for (int i = -107; i < -78; i += 1)
        {
            ret[6] = (byte)i;
            if (sha1Prefix(ret) == 878599537)
                break;
        }
        // Index 7 has 9 candidates, 46 to 54.
        for (int i = 46; i < 55; i += 1)
        {
            ret[7] = (byte)i;
            if (sha1Prefix(ret) == -289407491)
                break;
        }
        // Index 8 tries 25 candidates, -55 through -31.
        for (int i = -55; i < -30; i += 1)
        {
            ret[8] = (byte)i;
            if (sha1Prefix(ret) == 519453647)
                break;
        }
        // Index 9 is narrowed to 5 values, -41 to -37.
        for (int i = -41; i < -36; i += 1)
        {
            ret[9] = (byte)i;
            if (sha1Prefix(ret) == 1008846054)
                break;
        }
        // Index 10 tries 25 values, 43 to 67, and falls back to 67.
        for (int i = 43; i < 68; i += 1)
        {
            ret[10] = (byte)i;
            if (sha1Prefix(ret) == -494580807)
                break;
        }
        // Index 11 tries 20 values, 46 to 65.
        for (int i = 46; i < 66; i += 1)
        {
            ret[11] = (byte)i;
            if (sha1Prefix(ret) == 949854417)
                break;
        }
        // Index 12 tries 13 values, 28 to 40.
        for (int i = 28; i < 41; i += 1)
        {
            ret[12] = (byte)i;
            if (sha1Prefix(ret) == -798525931)
                break;
        }
        // Index 13 has only two candidates, -100 and -99. If -100 fails, -99 is written and kept
        // even if its own check fails too.
        for (int i = -100; i < -98; i += 1)
        {
            ret[13] = (byte)i;
            if (sha1Prefix(ret) == -206109206)
                break;
        }
        // Index 14 tries 13 values, -37 to -25.
        for (int i = -37; i < -24; i += 1)
        {
            ret[14] = (byte)i;
            if (sha1Prefix(ret) == -1571661634)
                break;
        }
        // Index 15 tries 22 values, -59 to -38.
        for (int i = -59; i < -37; i += 1)
        {
            ret[15] = (byte)i;
            if (sha1Prefix(ret) == 646764135)
                break;
        }
        // Index 16 tries 15 values, -77 to -63.
        for (int i = -77; i < -62; i += 1)
        {
            ret[16] = (byte)i;
            if (sha1Prefix(ret) == -1979816917)
                break;
        }
        // Index 17 tries 19 values, -119 to -101.
        for (int i = -119; i < -100; i += 1)
        {
            ret[17] = (byte)i;
            if (sha1Prefix(ret) == -1661709590)
                break;
        }
        // Index 18 tries 8 values, -113 to -106.
        for (int i = -113; i < -105; i += 1)
        {
            ret[18] = (byte)i;
            if (sha1Prefix(ret) == -466023993)
                break;
        }
        // Index 19 tries 13 values, 16 to 28.
        for (int i = 16; i < 29; i += 1)
        {
            ret[19] = (byte)i;
            if (sha1Prefix(ret) == 877658455)
                break;
        }
        // Index 20 tries 19 values, -84 to -66, and falls back to -66.
        for (int i = -84; i < -65; i += 1)
        {
            ret[20] = (byte)i;
            if (sha1Prefix(ret) == 1295193154)
                break;
        }
        // Index 21 has a single candidate, 51, so the byte becomes 51 whether or not the check
        // passes.
        for (int i = 51; i < 52; i += 1)
        {
            ret[21] = (byte)i;
            // With one candidate the break changes nothing, because the loop ends after one pass
            // either way. The hash is still computed once.
            if (sha1Prefix(ret) == 1860111449)
                break;
        }
        // Index 22 tries 22 values, 44 to 65.
        for (int i = 44; i < 66; i += 1)
        {
            ret[22] = (byte)i;
            if (sha1Prefix(ret) == 447893139)
                break;
        }
        // Index 23 tries 8 values, 15 to 22.
        for (int i = 15; i < 23; i += 1)
        {
            ret[23] = (byte)i;
            if (sha1Prefix(ret) == 2043593549)
                break;
        }
        // Index 24 tries 8 values, -14 to -7.
        for (int i = -14; i < -6; i += 1)
        {
            ret[24] = (byte)i;
            if (sha1Prefix(ret) == -881238062)
                break;
        }
        // Index 25 tries 8 values, 81 to 88.
        for (int i = 81; i < 89; i += 1)
        {
            ret[25] = (byte)i;
            if (sha1Prefix(ret) == 765983330)
                break;
        }
        // Index 26 tries 16 values, -79 to -64.
        for (int i = -79; i < -63; i += 1)
        {
            ret[26] = (byte)i;
            if (sha1Prefix(ret) == -149884230)
                break;
        }
        // Index 27 tries 19 values from -4 to 14, a range that crosses zero. Zero is also the
        // value this slot already held.
        for (int i = -4; i < 15; i += 1)
        {
            ret[27] = (byte)i;
            // The expected constant is the same one used for index 26. Because index 27 is part of
            // the hashed buffer, each candidate gives a new digest and the match is tested afresh,
            // not carried over.
            if (sha1Prefix(ret) == -149884230)
                break;
        }
        // Index 28 tries 12 values, 48 to 59.
        for (int i = 48; i < 60; i += 1)
        {
            ret[28] = (byte)i;
            if (sha1Prefix(ret) == 1365956176)
                break;
        }
        // Index 29 tries 9 values, -66 to -58.
        for (int i = -66; i < -57; i += 1)
        {
            ret[29] = (byte)i;
            if (sha1Prefix(ret) == -860778820)
                break;
        }
        // Index 30 tries 15 values, 5 to 19.
        for (int i = 5; i < 20; i += 1)
        {
            ret[30] = (byte)i;
            if (sha1Prefix(ret) == -1574293920)
                break;
        }
        // Index 31 tries 24 values, 6 to 29.
        for (int i = 6; i < 30; i += 1)
        {
            ret[31] = (byte)i;
            if (sha1Prefix(ret) == -2136547279)
                break;
        }
        // Index 32 tries 14 values, 10 to 23.
        for (int i = 10; i < 24; i += 1)
        {
            ret[32] = (byte)i;
            if (sha1Prefix(ret) == 739640930)
                break;
        }
        // Index 33 tries 13 values, 69 to 81.
        for (int i = 69; i < 82; i += 1)
        {
            ret[33] = (byte)i;
            if (sha1Prefix(ret) == -1315295835)
                break;
        }
        // Index 34 tries 15 values, 57 to 71.
        for (int i = 57; i < 72; i += 1)
        {
            ret[34] = (byte)i;
            if (sha1Prefix(ret) == 386958940)
                break;
        }
        // Index 35 tries 21 values, 57 to 77.
        for (int i = 57; i < 78; i += 1)
        {
            ret[35] = (byte)i;
            if (sha1Prefix(ret) == -1440884252)
                break;
        }
        // Index 36 tries just 3 values, -39 to -37.
        for (int i = -39; i < -36; i += 1)
        {
            ret[36] = (byte)i;
            if (sha1Prefix(ret) == 137524983)
                break;
        }
        // Index 37 tries 8 values, -83 to -76.
        for (int i = -83; i < -75; i += 1)
        {
            ret[37] = (byte)i;
            if (sha1Prefix(ret) == -1429357716)
                break;
        }
        // Index 38 tries 23 values, 91 to 113.
        for (int i = 91; i < 114; i += 1)
        {
            ret[38] = (byte)i;
            if (sha1Prefix(ret) == -2084183865)
                break;
        }
        // Index 39 tries 13 values, -119 to -107.
        for (int i = -119; i < -106; i += 1)
        {
            ret[39] = (byte)i;
            if (sha1Prefix(ret) == 1712937419)
                break;
        }
        // Index 40 has two candidates, -43 and -42, and a miss leaves -42.
        for (int i = -43; i < -41; i += 1)
        {
            ret[40] = (byte)i;
            if (sha1Prefix(ret) == 1384202527)
                break;
        }
        // Index 41 tries 22 values, 66 to 87.
        for (int i = 66; i < 88; i += 1)
        {
            ret[41] = (byte)i;
            if (sha1Prefix(ret) == -1842325630)
                break;
        }
        // Index 42 tries 11 values, -71 to -61.
        for (int i = -71; i < -60; i += 1)
        {
            ret[42] = (byte)i;
            if (sha1Prefix(ret) == 25515106)
                break;
        }
        // Index 43 tries 5 values, 123 to 127. The bound 128 is exclusive, so 127, the largest
        // byte value, is the last one tried and the cast never wraps.
        for (int i = 123; i < 128; i += 1)
        {
            ret[43] = (byte)i;
            if (sha1Prefix(ret) == 1572325768)
                break;
        }
        // Index 44 tries 28 values from -2 to 25, crossing zero.
        for (int i = -2; i < 26; i += 1)
        {
            ret[44] = (byte)i;
            if (sha1Prefix(ret) == 1831166956)
                break;
        }
        // Index 45 tries 16 values, -58 to -43.
        for (int i = -58; i < -42; i += 1)
        {
            ret[45] = (byte)i;
            if (sha1Prefix(ret) == 571553627)
                break;
        }
        // Index 46 tries 25 values, 93 to 117.
        for (int i = 93; i < 118; i += 1)
        {
            ret[46] = (byte)i;
            if (sha1Prefix(ret) == 1603588301)
                break;
        }
        // Index 47 tries 12 values, -65 to -54.
        for (int i = -65; i < -53; i += 1)
        {
            ret[47] = (byte)i;
            if (sha1Prefix(ret) == -450022012)
                break;
        }
        // Index 48 tries 17 values, 73 to 89.
        for (int i = 73; i < 90; i += 1)
        {
            ret[48] = (byte)i;
            if (sha1Prefix(ret) == -325754903)
                break;
        }
        // Index 49 tries 6 values, -59 to -54.
        for (int i = -59; i < -53; i += 1)
        {
            ret[49] = (byte)i;
            if (sha1Prefix(ret) == -60045145)
                break;
        }
        // Index 50 tries 12 values, -30 to -19.
        for (int i = -30; i < -18; i += 1)
        {
            ret[50] = (byte)i;
            if (sha1Prefix(ret) == 859279344)
                break;
        }
        // Index 51 tries 8 values, -64 to -57.
        for (int i = -64; i < -56; i += 1)
        {
            ret[51] = (byte)i;
            if (sha1Prefix(ret) == -207664647)
                break;
        }
        // Index 52 tries 21 values, 51 to 71.
        for (int i = 51; i < 72; i += 1)
        {
            ret[52] = (byte)i;
            if (sha1Prefix(ret) == 858332715)
                break;
        }
        // Index 53 tries 11 values, 40 to 50.
        for (int i = 40; i < 51; i += 1)
        {
            ret[53] = (byte)i;
            if (sha1Prefix(ret) == -2051274491)
                break;
        }
        // Index 54 tries 14 values, -105 to -92.
        for (int i = -105; i < -91; i += 1)
        {
            ret[54] = (byte)i;
            if (sha1Prefix(ret) == 852345862)
                break;
        }
        // Index 55 tries 7 values, -87 to -81.
        for (int i = -87; i < -80; i += 1)
        {
            ret[55] = (byte)i;
            if (sha1Prefix(ret) == 296617699)
                break;
        }
        // Index 56 tries 5 values, -55 to -51.
        for (int i = -55; i < -50; i += 1)
        {
            ret[56] = (byte)i;
            if (sha1Prefix(ret) == 1111493943)
                break;
        }
        // Index 57 tries 5 values, 61 to 65.
        for (int i = 61; i < 66; i += 1)
        {
            ret[57] = (byte)i;
            if (sha1Prefix(ret) == 429900968)
                break;
        }
        // Index 58 tries 18 values, -41 to -24.
        for (int i = -41; i < -23; i += 1)
        {
            ret[58] = (byte)i;
            if (sha1Prefix(ret) == 432246637)
                break;
        }
        // Index 59 tries 13 values, -29 to -17.
        for (int i = -29; i < -16; i += 1)
        {
            ret[59] = (byte)i;
            if (sha1Prefix(ret) == -146352475)
                break;
        }
        // Index 60 tries 14 values starting at -128, up to -115.
        for (int i = -128; i < -114; i += 1)
        {
            ret[60] = (byte)i;
            if (sha1Prefix(ret) == -1209149229)
                break;
        }
        // Index 61 tries 15 values, 105 to 119.
        for (int i = 105; i < 120; i += 1)
        {
            ret[61] = (byte)i;
            if (sha1Prefix(ret) == 25751141)
                break;
        }
        // Index 62 tries 5 values, -66 to -62.
        for (int i = -66; i < -61; i += 1)
        {
            ret[62] = (byte)i;
            if (sha1Prefix(ret) == -1939138891)
                break;
        }
        // Index 63 tries 23 values, -31 to -9.
        for (int i = -31; i < -8; i += 1)
        {
            ret[63] = (byte)i;
            if (sha1Prefix(ret) == -1619065445)
                break;
        }
        // Index 64 tries 28 values, -45 to -18.
        for (int i = -45; i < -17; i += 1)
        {
            ret[64] = (byte)i;
            if (sha1Prefix(ret) == 1982676163)
                break;
        }
        // Index 65 tries 11 values, -98 to -88.
        for (int i = -98; i < -87; i += 1)
        {
            ret[65] = (byte)i;
            if (sha1Prefix(ret) == 1563336803)
                break;
        }
        // Index 66 tries 17 values, 68 to 84.
        for (int i = 68; i < 85; i += 1)
        {
            ret[66] = (byte)i;
            if (sha1Prefix(ret) == 1705291171)
                break;
        }
        // Index 67 tries 24 values, -59 to -36.
        for (int i = -59; i < -35; i += 1)
        {
            ret[67] = (byte)i;
            if (sha1Prefix(ret) == 1111939625)
                break;
        }
        // Index 68 tries 14 values, 85 to 98.
        for (int i = 85; i < 99; i += 1)
        {
            ret[68] = (byte)i;
            if (sha1Prefix(ret) == 631890124)
                break;
        }
        // Index 69 tries 5 values, 94 to 98.
        for (int i = 94; i < 99; i += 1)
        {
            ret[69] = (byte)i;
            if (sha1Prefix(ret) == -473363650)
                break;
        }
        // Index 70 tries 7 values, -57 to -51.
        for (int i = -57; i < -50; i += 1)
        {
            ret[70] = (byte)i;
            if (sha1Prefix(ret) == -2124423234)
                break;
        }
        // Index 71 tries 7 values, -54 to -48.
        for (int i = -54; i < -47; i += 1)
        {
            ret[71] = (byte)i;
            if (sha1Prefix(ret) == 669743212)
                break;
        }
        // Index 72 tries 20 values, -59 to -40.
        for (int i = -59; i < -39; i += 1)
        {
            ret[72] = (byte)i;
            if (sha1Prefix(ret) == 1123314689)
                break;
        }
        // Index 73 tries 19 values, -107 to -89.
        for (int i = -107; i < -88; i += 1)
        {
            ret[73] = (byte)i;
            if (sha1Prefix(ret) == -362584983)
                break;
        }
        // Index 74 tries 26 values, 102 up to the byte maximum 127.
        for (int i = 102; i < 128; i += 1)
        {
            ret[74] = (byte)i;
            if (sha1Prefix(ret) == -826140207)
                break;
        }
        // Index 75 tries 17 values, -47 to -31.
        for (int i = -47; i < -30; i += 1)
        {
            ret[75] = (byte)i;
            if (sha1Prefix(ret) == 1172822045)
                break;
        }
        // Index 76 tries 12 values, 116 to 127.
        for (int i = 116; i < 128; i += 1)
        {
            ret[76] = (byte)i;
            if (sha1Prefix(ret) == 336776449)
                break;
        }
        // Index 77 has two candidates, 51 and 52.
        for (int i = 51; i < 53; i += 1)
        {
            ret[77] = (byte)i;
            if (sha1Prefix(ret) == 751874612)
                break;
        }
        // Index 78 tries 15 values, -35 to -21.
        for (int i = -35; i < -20; i += 1)
        {
            ret[78] = (byte)i;
            if (sha1Prefix(ret) == 481651118)
                break;
        }
        // Index 79 tries 22 values, -25 to -4.
        for (int i = -25; i < -3; i += 1)
        {
            ret[79] = (byte)i;
            if (sha1Prefix(ret) == 601473463)
                break;
        }
        // Index 80 tries 7 values, -93 to -87.
        for (int i = -93; i < -86; i += 1)
        {
            ret[80] = (byte)i;
            if (sha1Prefix(ret) == -79823177)
                break;
        }
        // Index 81 tries 13 values, 100 to 112.
        for (int i = 100; i < 113; i += 1)
        {
            ret[81] = (byte)i;
            if (sha1Prefix(ret) == 1695326754)
                break;
        }
        // Index 82 tries 5 values, 99 to 103.
        for (int i = 99; i < 104; i += 1)
        {
            ret[82] = (byte)i;
            if (sha1Prefix(ret) == -834215816)
                break;
        }
        // Index 83 tries 4 values, 94 to 97.
        for (int i = 94; i < 98; i += 1)
        {
            ret[83] = (byte)i;
            if (sha1Prefix(ret) == 52793887)
                break;
        }
        // Index 84 tries 17 values, 21 to 37.
        for (int i = 21; i < 38; i += 1)
        {
            ret[84] = (byte)i;
            if (sha1Prefix(ret) == -418193324)
                break;
        }
        // Index 85 tries 23 values, 14 to 36.
        for (int i = 14; i < 37; i += 1)
        {
            ret[85] = (byte)i;
            if (sha1Prefix(ret) == 197636579)
                break;
        }
        // Index 86 tries 12 values, 21 to 32.
        for (int i = 21; i < 33; i += 1)
        {
            ret[86] = (byte)i;
            if (sha1Prefix(ret) == 431876221)
                break;
        }
        // Index 87 tries 17 values, 103 to 119.
        for (int i = 103; i < 120; i += 1)
        {
            ret[87] = (byte)i;
            if (sha1Prefix(ret) == -791880090)
                break;
        }
        // Index 88 tries 4 values, 59 to 62.
        for (int i = 59; i < 63; i += 1)
        {
            ret[88] = (byte)i;
            if (sha1Prefix(ret) == 459635148)
                break;
        }
        // Index 89 tries 22 values, 71 to 92.
        for (int i = 71; i < 93; i += 1)
        {
            ret[89] = (byte)i;
            if (sha1Prefix(ret) == 1188115636)
                break;
        }
        // Index 90 tries 27 values, 19 to 45.
        for (int i = 19; i < 46; i += 1)
        {
            ret[90] = (byte)i;
            if (sha1Prefix(ret) == -647641064)
                break;
        }
        // Index 91 tries 11 values, -81 to -71.
        for (int i = -81; i < -70; i += 1)
        {
            ret[91] = (byte)i;
            if (sha1Prefix(ret) == -209754326)
                break;
        }
        // Index 92 tries 7 values, 113 to 119.
        for (int i = 113; i < 120; i += 1)
        {
            ret[92] = (byte)i;
            if (sha1Prefix(ret) == 1726077638)
                break;
        }
        // Index 93 tries 26 values, 94 to 119.
        for (int i = 94; i < 120; i += 1)
        {
            ret[93] = (byte)i;
            if (sha1Prefix(ret) == -395774887)
                break;
        }
        // Index 94 tries 16 values, 97 to 112.
        for (int i = 97; i < 113; i += 1)
        {
            ret[94] = (byte)i;
            if (sha1Prefix(ret) == -1380179524)
                break;
        }
        // Index 95 tries 7 values, -79 to -73.
        for (int i = -79; i < -72; i += 1)
        {
            ret[95] = (byte)i;
            if (sha1Prefix(ret) == -2077274194)
                break;
        }
        // Index 96 tries 18 values, 14 to 31.
        for (int i = 14; i < 32; i += 1)
        {
            ret[96] = (byte)i;
            if (sha1Prefix(ret) == -1652241668)
                break;
        }
        // Index 97 tries 16 values, 30 to 45.
        for (int i = 30; i < 46; i += 1)
        {
            ret[97] = (byte)i;
            if (sha1Prefix(ret) == -809598761)
                break;
        }
        // Index 98 tries 23 values, -87 to -65.
        for (int i = -87; i < -64; i += 1)
        {
            ret[98] = (byte)i;
            if (sha1Prefix(ret) == 1349001187)
                break;
        }
        // Index 99 tries 18 values, -51 to -34.
        for (int i = -51; i < -33; i += 1)
        {
            ret[99] = (byte)i;
            if (sha1Prefix(ret) == 1275989141)
                break;
        }
        // Index 100 tries 14 values, 72 to 85. From here on each loop repeats the same
        // write-hash-compare step, and only the index, range and constant differ.
        for (int i = 72; i < 86; i += 1)
        {
            ret[100] = (byte)i;
            if (sha1Prefix(ret) == 1926170889)
                break;
        }
        // Index 101 tries 5 values, 34 to 38.
        for (int i = 34; i < 39; i += 1)
        {
            ret[101] = (byte)i;
            if (sha1Prefix(ret) == 1485184964)
                break;
        }
        for (int i = -115; i < -100; i += 1)
        {
            ret[102] = (byte)i;
            if (sha1Prefix(ret) == -438893671)
                break;
        }
        for (int i = -95; i < -89; i += 1)
        {
            ret[103] = (byte)i;
            if (sha1Prefix(ret) == 1995685478)
                break;
        }
        for (int i = 69; i < 77; i += 1)
        {
            ret[104] = (byte)i;
            if (sha1Prefix(ret) == 619476159)
                break;
        }
        // Index 105 tries 9 values, -47 to -39.
        for (int i = -47; i < -38; i += 1)
        {
            ret[105] = (byte)i;
            if (sha1Prefix(ret) == 607786398)
                break;
        }
        for (int i = -124; i < -104; i += 1)
        {
            ret[106] = (byte)i;
            if (sha1Prefix(ret) == 799005592)
                break;
        }
        for (int i = 4; i < 13; i += 1)
        {
            ret[107] = (byte)i;
            if (sha1Prefix(ret) == -417875530)
                break;
        }
        for (int i = -5; i < 16; i += 1)
        {
            ret[108] = (byte)i;
            if (sha1Prefix(ret) == 2015609811)
                break;
        }
        for (int i = 15; i < 39; i += 1)
        {
            ret[109] = (byte)i;
            if (sha1Prefix(ret) == 1156731237)
                break;
        }
        // Index 110 tries 14 values, 11 to 24.
        for (int i = 11; i < 25; i += 1)
        {
            ret[110] = (byte)i;
            if (sha1Prefix(ret) == 1957669637)
                break;
        }
        // Index 111 tries 4 values, -5 to -2, and stops short of zero.
        for (int i = -5; i < -1; i += 1)
        {
            ret[111] = (byte)i;
            if (sha1Prefix(ret) == -907097984)
                break;
        }
        for (int i = -61; i < -37; i += 1)
        {
            ret[112] = (byte)i;
            if (sha1Prefix(ret) == 384793358)
                break;
        }
        for (int i = -114; i < -90; i += 1)
        {
            ret[113] = (byte)i;
            if (sha1Prefix(ret) == 53720673)
                break;
        }
        for (int i = 98; i < 115; i += 1)
        {
            ret[114] = (byte)i;
            if (sha1Prefix(ret) == 858295150)
                break;
        }
        // Index 115 tries 11 values, -47 to -37.
        for (int i = -47; i < -36; i += 1)
        {
            ret[115] = (byte)i;
            if (sha1Prefix(ret) == -1873184041)
                break;
        }
        for (int i = 18; i < 31; i += 1)
        {
            ret[116] = (byte)i;
            if (sha1Prefix(ret) == 918194527)
                break;
        }
        for (int i = -57; i < -43; i += 1)
        {
            ret[117] = (byte)i;
            if (sha1Prefix(ret) == -1621477930)
                break;
        }
        for (int i = 97; i < 109; i += 1)
        {
            ret[118] = (byte)i;
            if (sha1Prefix(ret) == 1871985529)
                break;
        }
        for (int i = -43; i < -30; i += 1)
        {
            ret[119] = (byte)i;
            if (sha1Prefix(ret) == -48624485)
                break;
        }
        // Index 120 tries 21 values, 91 to 111.
        for (int i = 91; i < 112; i += 1)
        {
            ret[120] = (byte)i;
            if (sha1Prefix(ret) == -1958721059)
                break;
        }
        for (int i = 88; i < 102; i += 1)
        {
            ret[121] = (byte)i;
            if (sha1Prefix(ret) == -2095909954)
                break;
        }
        for (int i = -48; i < -33; i += 1)
        {
            ret[122] = (byte)i;
            if (sha1Prefix(ret) == -1214949896)
                break;
        }
        for (int i = 32; i < 38; i += 1)
        {
            ret[123] = (byte)i;
            if (sha1Prefix(ret) == 1271577353)
                break;
        }
        for (int i = -43; i < -30; i += 1)
        {
            ret[124] = (byte)i;
            if (sha1Prefix(ret) == 1450876157)
                break;
        }
        // Index 125 tries 24 values, -40 to -17.
        for (int i = -40; i < -16; i += 1)
        {
            ret[125] = (byte)i;
            if (sha1Prefix(ret) == 1876616888)
                break;
        }
        for (int i = -112; i < -95; i += 1)
        {
            ret[126] = (byte)i;
            if (sha1Prefix(ret) == -1850151138)
                break;
        }
        for (int i = -67; i < -53; i += 1)
        {
            ret[127] = (byte)i;
            if (sha1Prefix(ret) == -32632609)
                break;
        }
        for (int i = -22; i < -6; i += 1)
        {
            ret[128] = (byte)i;
            if (sha1Prefix(ret) == -1882972988)
                break;
        }
        // Index 129 tries 5 values, 8 to 12.
        for (int i = 8; i < 13; i += 1)
        {
            ret[129] = (byte)i;
            if (sha1Prefix(ret) == 46550147)
                break;
        }
        // Index 130 has one candidate, 31, so it is set unconditionally and the comparison only
        // costs one hash.
        for (int i = 31; i < 32; i += 1)
        {
            ret[130] = (byte)i;
            if (sha1Prefix(ret) == 1639641824)
                break;
        }
        for (int i = 109; i < 122; i += 1)
        {
            ret[131] = (byte)i;
            if (sha1Prefix(ret) == -1308590429)
                break;
        }
        for (int i = 99; i < 116; i += 1)
        {
            ret[132] = (byte)i;
            if (sha1Prefix(ret) == 1720282978)
                break;
        }
        for (int i = 80; i < 98; i += 1)
        {
            ret[133] = (byte)i;
            if (sha1Prefix(ret) == -803560876)
                break;
        }
        for (int i = 27; i < 45; i += 1)
        {
            ret[134] = (byte)i;
            if (sha1Prefix(ret) == 428226078)
                break;
        }
        // Index 135 tries 24 values, 102 to 125.
        for (int i = 102; i < 126; i += 1)
        {
            ret[135] = (byte)i;
            if (sha1Prefix(ret) == -12978992)
                break;
        }
        for (int i = 67; i < 87; i += 1)
        {
            ret[136] = (byte)i;
            if (sha1Prefix(ret) == 1021788043)
                break;
        }
        // Index 137 tries 12 values, -4 to 7, crossing zero.
        for (int i = -4; i < 8; i += 1)
        {
            ret[137] = (byte)i;
            if (sha1Prefix(ret) == -1801627789)
                break;
        }
        // Index 138 tries 6 values from -128 to -123.
        for (int i = -128; i < -122; i += 1)
        {
            ret[138] = (byte)i;
            if (sha1Prefix(ret) == 1186681248)
                break;
        }
        // Index 139 tries 26 values, -13 to 12.
        for (int i = -13; i < 13; i += 1)
        {
            ret[139] = (byte)i;
            if (sha1Prefix(ret) == -690375044)
                break;
        }
        // Index 140 has a single candidate, -76, which is written regardless of the check.
        for (int i = -76; i < -75; i += 1)
        {
            ret[140] = (byte)i;
            if (sha1Prefix(ret) == 745530293)
                break;
        }
        for (int i = -69; i < -61; i += 1)
        {
            ret[141] = (byte)i;
            if (sha1Prefix(ret) == 1094776171)
                break;
        }
        for (int i = -122; i < -107; i += 1)
        {
            ret[142] = (byte)i;
            if (sha1Prefix(ret) == 1479621652)
                break;
        }
        for (int i = -68; i < -59; i += 1)
        {
            ret[143] = (byte)i;
            if (sha1Prefix(ret) == -1518202664)
                break;
        }
        for (int i = -65; i < -55; i += 1)
        {
            ret[144] = (byte)i;
            if (sha1Prefix(ret) == -2078977828)
                break;
        }
        // Index 145 tries 28 values, -96 to -69.
        for (int i = -96; i < -68; i += 1)
        {
            ret[145] = (byte)i;
            if (sha1Prefix(ret) == 291797929)
                break;
        }
        for (int i = -5; i < 15; i += 1)
        {
            ret[146] = (byte)i;
            if (sha1Prefix(ret) == 1322721321)
                break;
        }
        for (int i = 35; i < 49; i += 1)
        {
            ret[147] = (byte)i;
            if (sha1Prefix(ret) == -57683708)
                break;
        }
        for (int i = 14; i < 43; i += 1)
        {
            ret[148] = (byte)i;
            if (sha1Prefix(ret) == -1587629506)
                break;
        }
        for (int i = -19; i < -9; i += 1)
        {
            ret[149] = (byte)i;
            if (sha1Prefix(ret) == 1965717099)
                break;
        }
        // Index 150 tries 15 values, 57 to 71.
        for (int i = 57; i < 72; i += 1)
        {
            ret[150] = (byte)i;
            if (sha1Prefix(ret) == 143438801)
                break;
        }
        for (int i = -128; i < -119; i += 1)
        {
            ret[151] = (byte)i;
            if (sha1Prefix(ret) == -1831067199)
                break;
        }
        for (int i = -67; i < -59; i += 1)
        {
            ret[152] = (byte)i;
            if (sha1Prefix(ret) == 202715805)
                break;
        }
        for (int i = 37; i < 48; i += 1)
        {
            ret[153] = (byte)i;
            if (sha1Prefix(ret) == 1955341657)
                break;
        }
        for (int i = 3; i < 13; i += 1)
        {
            ret[154] = (byte)i;
            if (sha1Prefix(ret) == 358808367)
                break;
        }
        // Index 155 tries 19 values, -110 to -92.
        for (int i = -110; i < -91; i += 1)
        {
            ret[155] = (byte)i;
            if (sha1Prefix(ret) == -1434236309)
                break;
        }
        for (int i = 26; i < 38; i += 1)
        {
            ret[156] = (byte)i;
            if (sha1Prefix(ret) == 1763085084)
                break;
        }
        for (int i = -52; i < -34; i += 1)
        {
            ret[157] = (byte)i;
            if (sha1Prefix(ret) == 393074145)
                break;
        }
        for (int i = 71; i < 92; i += 1)
        {
            ret[158] = (byte)i;
            if (sha1Prefix(ret) == 1438362878)
                break;
        }
        for (int i = 59; i < 72; i += 1)
        {
            ret[159] = (byte)i;
            if (sha1Prefix(ret) == -1522734067)
                break;
        }
        // Index 160 tries 8 values, -77 to -70.
        for (int i = -77; i < -69; i += 1)
        {
            ret[160] = (byte)i;
            if (sha1Prefix(ret) == 1826914473)
                break;
        }
        for (int i = 115; i < 125; i += 1)
        {
            ret[161] = (byte)i;
            if (sha1Prefix(ret) == 1443336625)
                break;
        }
        for (int i = -27; i < -17; i += 1)
        {
            ret[162] = (byte)i;
            if (sha1Prefix(ret) == 1361848303)
                break;
        }
        for (int i = 97; i < 122; i += 1)
        {
            ret[163] = (byte)i;
            if (sha1Prefix(ret) == -1661837084)
                break;
        }
        for (int i = -100; i < -82; i += 1)
        {
            ret[164] = (byte)i;
            if (sha1Prefix(ret) == -786545002)
                break;
        }
        // Index 165 tries 24 values, 28 to 51.
        for (int i = 28; i < 52; i += 1)
        {
            ret[165] = (byte)i;
            if (sha1Prefix(ret) == 1050367657)
                break;
        }
        for (int i = -76; i < -54; i += 1)
        {
            ret[166] = (byte)i;
            if (sha1Prefix(ret) == 1686507059)
                break;
        }
        for (int i = 96; i < 106; i += 1)
        {
            ret[167] = (byte)i;
            if (sha1Prefix(ret) == 311960253)
                break;
        }
        for (int i = -73; i < -61; i += 1)
        {
            ret[168] = (byte)i;
            if (sha1Prefix(ret) == 1118967078)
                break;
        }
        for (int i = 53; i < 68; i += 1)
        {
            ret[169] = (byte)i;
            if (sha1Prefix(ret) == -1800617116)
                break;
        }
        // Index 170 tries 20 values, -102 to -83.
        for (int i = -102; i < -82; i += 1)
        {
            ret[170] = (byte)i;
            if (sha1Prefix(ret) == -1650637889)
                break;
        }
        for (int i = 34; i < 48; i += 1)
        {
            ret[171] = (byte)i;
            if (sha1Prefix(ret) == -753611893)
                break;
        }
        for (int i = -93; i < -79; i += 1)
        {
            ret[172] = (byte)i;
            if (sha1Prefix(ret) == -311712212)
                break;
        }
        for (int i = -122; i < -94; i += 1)
        {
            ret[173] = (byte)i;
            if (sha1Prefix(ret) == -1785869326)
                break;
        }
        for (int i = 78; i < 93; i += 1)
        {
            ret[174] = (byte)i;
            if (sha1Prefix(ret) == 895260431)
                break;
        }
        // Index 175 tries 12 values, -12 to -1. The exclusive bound 0 means zero is never written
        // here.
        for (int i = -12; i < 0; i += 1)
        {
            ret[175] = (byte)i;
            if (sha1Prefix(ret) == -38503191)
                break;
        }
        for (int i = -92; i < -73; i += 1)
        {
            ret[176] = (byte)i;
            if (sha1Prefix(ret) == 1498735657)
                break;
        }
        for (int i = -97; i < -82; i += 1)
        {
            ret[177] = (byte)i;
            if (sha1Prefix(ret) == 494586795)
                break;
        }
        for (int i = -47; i < -40; i += 1)
        {
            ret[178] = (byte)i;
            if (sha1Prefix(ret) == 831928998)
                break;
        }
        for (int i = 68; i < 82; i += 1)
        {
            ret[179] = (byte)i;
            if (sha1Prefix(ret) == -926963583)
                break;
        }
        // Index 180 tries 8 values, -125 to -118.
        for (int i = -125; i < -117; i += 1)
        {
            ret[180] = (byte)i;
            if (sha1Prefix(ret) == -2089527071)
                break;
        }
        for (int i = 14; i < 29; i += 1)
        {
            ret[181] = (byte)i;
            if (sha1Prefix(ret) == -598270326)
                break;
        }
        for (int i = 11; i < 20; i += 1)
        {
            ret[182] = (byte)i;
            if (sha1Prefix(ret) == 1160218383)
                break;
        }
        // Index 183 tries 10 values, 118 to 127.
        for (int i = 118; i < 128; i += 1)
        {
            ret[183] = (byte)i;
            if (sha1Prefix(ret) == 203272360)
                break;
        }
        for (int i = -128; i < -111; i += 1)
        {
            ret[184] = (byte)i;
            if (sha1Prefix(ret) == 353274838)
                break;
        }
        // Index 185 tries 24 values, 20 to 43.
        for (int i = 20; i < 44; i += 1)
        {
            ret[185] = (byte)i;
            if (sha1Prefix(ret) == 1776952170)
                break;
        }
        for (int i = -128; i < -111; i += 1)
        {
            ret[186] = (byte)i;
            if (sha1Prefix(ret) == -938771026)
                break;
        }
        // Index 187 tries 13 values, 115 to 127.
        for (int i = 115; i < 128; i += 1)
        {
            ret[187] = (byte)i;
            if (sha1Prefix(ret) == 181099369)
                break;
        }
        for (int i = 6; i < 26; i += 1)
        {
            ret[188] = (byte)i;
            if (sha1Prefix(ret) == -2018462691)
                break;
        }
        for (int i = 113; i < 120; i += 1)
        {
            ret[189] = (byte)i;
            if (sha1Prefix(ret) == -1876092838)
                break;
        }
        // Index 190 tries 23 values, 42 to 64.
        for (int i = 42; i < 65; i += 1)
        {
            ret[190] = (byte)i;
            if (sha1Prefix(ret) == 242097217)
                break;
        }
        for (int i = 112; i < 119; i += 1)
        {
            ret[191] = (byte)i;
            if (sha1Prefix(ret) == -415013969)
                break;
        }
        for (int i = 43; i < 52; i += 1)
        {
            ret[192] = (byte)i;
            if (sha1Prefix(ret) == -1382248124)
                break;
        }
        for (int i = 32; i < 53; i += 1)
        {
            ret[193] = (byte)i;
            if (sha1Prefix(ret) == -2045287420)
                break;
        }
        for (int i = 62; i < 68; i += 1)
        {
            ret[194] = (byte)i;
            if (sha1Prefix(ret) == 1647039667)
                break;
        }
        // Index 195 tries 16 values, -88 to -73.
        for (int i = -88; i < -72; i += 1)
        {
            ret[195] = (byte)i;
            if (sha1Prefix(ret) == -709145302)
                break;
        }
        for (int i = -56; i < -29; i += 1)
        {
            ret[196] = (byte)i;
            if (sha1Prefix(ret) == 1571515694)
                break;
        }
        for (int i = 29; i < 40; i += 1)
        {
            ret[197] = (byte)i;
            if (sha1Prefix(ret) == 1604240328)
                break;
        }
        for (int i = -24; i < -15; i += 1)
        {
            ret[198] = (byte)i;
            if (sha1Prefix(ret) == 786068930)
                break;
        }
        for (int i = 99; i < 111; i += 1)
        {
            ret[199] = (byte)i;
            if (sha1Prefix(ret) == 1243365618)
                break;
        }
        // Index 200 tries 13 values, 54 to 66.
        for (int i = 54; i < 67; i += 1)
        {
            ret[200] = (byte)i;
            if (sha1Prefix(ret) == -1529297722)
                break;
        }
        for (int i = -114; i < -104; i += 1)
        {
            ret[201] = (byte)i;
            if (sha1Prefix(ret) == -186804812)
                break;
        }
        for (int i = 102; i < 111; i += 1)
        {
            ret[202] = (byte)i;
            if (sha1Prefix(ret) == -1486623652)
                break;
        }
        for (int i = -22; i < -9; i += 1)
        {
            ret[203] = (byte)i;
            if (sha1Prefix(ret) == 1375493178)
                break;
        }
        for (int i = -114; i < -96; i += 1)
        {
            ret[204] = (byte)i;
            if (sha1Prefix(ret) == -1278288774)
                break;
        }
        // Index 205 tries 17 values, 56 to 72.
        for (int i = 56; i < 73; i += 1)
        {
            ret[205] = (byte)i;
            if (sha1Prefix(ret) == 1428547624)
                break;
        }
        for (int i = -108; i < -98; i += 1)
        {
            ret[206] = (byte)i;
            if (sha1Prefix(ret) == -2036644499)
                break;
        }
        for (int i = 64; i < 75; i += 1)
        {
            ret[207] = (byte)i;
            if (sha1Prefix(ret) == 1396526618)
                break;
        }
        // Index 208 tries 17 values, 111 to 127.
        for (int i = 111; i < 128; i += 1)
        {
            ret[208] = (byte)i;
            if (sha1Prefix(ret) == -1082779527)
                break;
        }
        for (int i = -26; i < -12; i += 1)
        {
            ret[209] = (byte)i;
            if (sha1Prefix(ret) == -836376682)
                break;
        }
        // Index 210 tries 14 values, -56 to -43.
        for (int i = -56; i < -42; i += 1)
        {
            ret[210] = (byte)i;
            if (sha1Prefix(ret) == -1788962315)
                break;
        }
        for (int i = 34; i < 40; i += 1)
        {
            ret[211] = (byte)i;
            if (sha1Prefix(ret) == 67141589)
                break;
        }
        for (int i = -96; i < -80; i += 1)
        {
            ret[212] = (byte)i;
            if (sha1Prefix(ret) == 929764499)
                break;
        }
        for (int i = 21; i < 25; i += 1)
        {
            ret[213] = (byte)i;
            if (sha1Prefix(ret) == 1171394721)
                break;
        }
        for (int i = 47; i < 70; i += 1)
        {
            ret[214] = (byte)i;
            if (sha1Prefix(ret) == 238192144)
                break;
        }
        // Index 215 tries 15 values, -126 to -112.
        for (int i = -126; i < -111; i += 1)
        {
            ret[215] = (byte)i;
            if (sha1Prefix(ret) == -1428723420)
                break;
        }
        for (int i = 99; i < 122; i += 1)
        {
            ret[216] = (byte)i;
            if (sha1Prefix(ret) == 1233932222)
                break;
        }
        for (int i = 49; i < 65; i += 1)
        {
            ret[217] = (byte)i;
            if (sha1Prefix(ret) == 35114931)
                break;
        }
        for (int i = 22; i < 47; i += 1)
        {
            ret[218] = (byte)i;
            if (sha1Prefix(ret) == -1846255694)
                break;
        }
        for (int i = 106; i < 123; i += 1)
        {
            ret[219] = (byte)i;
            if (sha1Prefix(ret) == -339117367)
                break;
        }
        // Index 220 tries 16 values, -43 to -28.
        for (int i = -43; i < -27; i += 1)
        {
            ret[220] = (byte)i;
            if (sha1Prefix(ret) == 1752569142)
                break;
        }
        for (int i = 86; i < 106; i += 1)
        {
            ret[221] = (byte)i;
            if (sha1Prefix(ret) == 7663373)
                break;
        }
        // Index 222 tries 21 values, -7 to 13.
        for (int i = -7; i < 14; i += 1)
        {
            ret[222] = (byte)i;
            if (sha1Prefix(ret) == 771555414)
                break;
        }
        for (int i = -121; i < -107; i += 1)
        {
            ret[223] = (byte)i;
            if (sha1Prefix(ret) == 152892257)
                break;
        }
        for (int i = 56; i < 72; i += 1)
        {
            ret[224] = (byte)i;
            if (sha1Prefix(ret) == -481451607)
                break;
        }
        // Index 225 tries 18 values, -113 to -96.
        for (int i = -113; i < -95; i += 1)
        {
            ret[225] = (byte)i;
            if (sha1Prefix(ret) == 1553476819)
                break;
        }
        for (int i = -99; i < -88; i += 1)
        {
            ret[226] = (byte)i;
            if (sha1Prefix(ret) == -899641338)
                break;
        }
        for (int i = -46; i < -40; i += 1)
        {
            ret[227] = (byte)i;
            if (sha1Prefix(ret) == -1809200782)
                break;
        }
        for (int i = -105; i < -88; i += 1)
        {
            ret[228] = (byte)i;
            if (sha1Prefix(ret) == -1051026207)
                break;
        }
        for (int i = 74; i < 81; i += 1)
        {
            ret[229] = (byte)i;
            if (sha1Prefix(ret) == 286856229)
                break;
        }
        // Index 230 tries 25 values, 37 to 61.
        for (int i = 37; i < 62; i += 1)
        {
            ret[230] = (byte)i;
            if (sha1Prefix(ret) == 116183922)
                break;
        }
        for (int i = -82; i < -66; i += 1)
        {
            ret[231] = (byte)i;
            if (sha1Prefix(ret) == -1525719614)
                break;
        }
        for (int i = 64; i < 86; i += 1)
        {
            ret[232] = (byte)i;
            if (sha1Prefix(ret) == -1737771104)
                break;
        }
        for (int i = 89; i < 108; i += 1)
        {
            ret[233] = (byte)i;
            if (sha1Prefix(ret) == 2014563279)
                break;
        }
        for (int i = -113; i < -91; i += 1)
        {
            ret[234] = (byte)i;
            if (sha1Prefix(ret) == 569374172)
                break;
        }
        // Index 235 tries 15 values, -81 to -67.
        for (int i = -81; i < -66; i += 1)
        {
            ret[235] = (byte)i;
            if (sha1Prefix(ret) == 178777433)
                break;
        }
        for (int i = 39; i < 60; i += 1)
        {
            ret[236] = (byte)i;
            if (sha1Prefix(ret) == -235765274)
                break;
        }
        for (int i = 72; i < 82; i += 1)
        {
            ret[237] = (byte)i;
            if (sha1Prefix(ret) == 1301956893)
                break;
        }
        for (int i = 24; i < 51; i += 1)
        {
            ret[238] = (byte)i;
            if (sha1Prefix(ret) == -939774453)
                break;
        }
        for (int i = -5; i < 9; i += 1)
        {
            ret[239] = (byte)i;
            if (sha1Prefix(ret) == -1810215525)
                break;
        }
        // Index 240 tries 18 values, 97 to 114.
        for (int i = 97; i < 115; i += 1)
        {
            ret[240] = (byte)i;
            if (sha1Prefix(ret) == -1319428779)
                break;
        }
        for (int i = 87; i < 92; i += 1)
        {
            ret[241] = (byte)i;
            if (sha1Prefix(ret) == -1717864236)
                break;
        }
        for (int i = -96; i < -78; i += 1)
        {
            ret[242] = (byte)i;
            if (sha1Prefix(ret) == 1506728487)
                break;
        }
        for (int i = -118; i < -100; i += 1)
        {
            ret[243] = (byte)i;
            if (sha1Prefix(ret) == -1298509756)
                break;
        }
        for (int i = 93; i < 110; i += 1)
        {
            ret[244] = (byte)i;
            if (sha1Prefix(ret) == -1836970586)
                break;
        }
        // Index 245 tries 17 values, 111 to 127.
        for (int i = 111; i < 128; i += 1)
        {
            ret[245] = (byte)i;
            if (sha1Prefix(ret) == 878547746)
                break;
        }
        for (int i = 66; i < 80; i += 1)
        {
            ret[246] = (byte)i;
            if (sha1Prefix(ret) == 1237421774)
                break;
        }
        for (int i = -30; i < -9; i += 1)
        {
            ret[247] = (byte)i;
            if (sha1Prefix(ret) == 814884699)
                break;
        }
        for (int i = -124; i < -102; i += 1)
        {
            ret[248] = (byte)i;
            if (sha1Prefix(ret) == -1087074654)
                break;
        }
        for (int i = 57; i < 68; i += 1)
        {
            ret[249] = (byte)i;
            if (sha1Prefix(ret) == -1655593741)
                break;
        }
        // Index 250 tries 18 values, -51 to -34.
        for (int i = -51; i < -33; i += 1)
        {
            ret[250] = (byte)i;
            if (sha1Prefix(ret) == 2019972574)
                break;
        }
        for (int i = 15; i < 32; i += 1)
        {
            ret[251] = (byte)i;
            if (sha1Prefix(ret) == 946871398)
                break;
        }
        for (int i = 70; i < 86; i += 1)
        {
            ret[252] = (byte)i;
            if (sha1Prefix(ret) == -2109613523)
                break;
        }
        for (int i = 20; i < 42; i += 1)
        {
            ret[253] = (byte)i;
            if (sha1Prefix(ret) == -4505225)
                break;
        }
        for (int i = 35; i < 62; i += 1)
        {
            ret[254] = (byte)i;
            if (sha1Prefix(ret) == -1374536057)
                break;
        }
        // Index 255 tries 18 values, -93 to -76.
        for (int i = -93; i < -75; i += 1)
        {
            ret[255] = (byte)i;
            if (sha1Prefix(ret) == 173480186)
                break;
        }
        for (int i = 115; i < 128; i += 1)
        {
            ret[256] = (byte)i;
            if (sha1Prefix(ret) == -131577226)
                break;
        }
        for (int i = 89; i < 105; i += 1)
        {
            ret[257] = (byte)i;
            if (sha1Prefix(ret) == -1148376339)
                break;
        }
        for (int i = -91; i < -78; i += 1)
        {
            ret[258] = (byte)i;
            if (sha1Prefix(ret) == -493364745)
                break;
        }
        // Index 259 tries 18 values, -8 to 9.
        for (int i = -8; i < 10; i += 1)
        {
            ret[259] = (byte)i;
            if (sha1Prefix(ret) == 1292384401)
                break;
        }
        // Index 260 tries 18 values, -49 to -32.
        for (int i = -49; i < -31; i += 1)
        {
            ret[260] = (byte)i;
            if (sha1Prefix(ret) == -704859478)
                break;
        }
        for (int i = -102; i < -75; i += 1)
        {
            ret[261] = (byte)i;
            if (sha1Prefix(ret) == 891544202)
                break;
        }
        for (int i = -59; i < -55; i += 1)
        {
            ret[262] = (byte)i;
            if (sha1Prefix(ret) == 611792459)
                break;
        }
        for (int i = 97; i < 115; i += 1)
        {
            ret[263] = (byte)i;
            if (sha1Prefix(ret) == 603823217)
                break;
        }
        for (int i = 53; i < 60; i += 1)
        {
            ret[264] = (byte)i;
            if (sha1Prefix(ret) == -1508498525)
                break;
        }
        // Index 265 tries 16 values, 96 to 111.
        for (int i = 96; i < 112; i += 1)
        {
            ret[265] = (byte)i;
            if (sha1Prefix(ret) == -1555807885)
                break;
        }
        // Index 266 has two candidates, 19 and 20.
        for (int i = 19; i < 21; i += 1)
        {
            ret[266] = (byte)i;
            if (sha1Prefix(ret) == -211881110)
                break;
        }
        for (int i = 79; i < 89; i += 1)
        {
            ret[267] = (byte)i;
            if (sha1Prefix(ret) == 634910058)
                break;
        }
        for (int i = 14; i < 22; i += 1)
        {
            ret[268] = (byte)i;
            if (sha1Prefix(ret) == -1802799788)
                break;
        }
        for (int i = -121; i < -103; i += 1)
        {
            ret[269] = (byte)i;
            if (sha1Prefix(ret) == 1109449313)
                break;
        }
        // Index 270 tries 22 values, 45 to 66.
        for (int i = 45; i < 67; i += 1)
        {
            ret[270] = (byte)i;
            if (sha1Prefix(ret) == 2110985865)
                break;
        }
        for (int i = -37; i < -34; i += 1)
        {
            ret[271] = (byte)i;
            if (sha1Prefix(ret) == -1555333166)
                break;
        }
        for (int i = 74; i < 91; i += 1)
        {
            ret[272] = (byte)i;
            if (sha1Prefix(ret) == 2063871680)
                break;
        }
        for (int i = 84; i < 98; i += 1)
        {
            ret[273] = (byte)i;
            if (sha1Prefix(ret) == -84049596)
                break;
        }
        for (int i = -93; i < -76; i += 1)
        {
            ret[274] = (byte)i;
            if (sha1Prefix(ret) == -469814014)
                break;
        }
        // Index 275 tries 7 values, -17 to -11.
        for (int i = -17; i < -10; i += 1)
        {
            ret[275] = (byte)i;
            if (sha1Prefix(ret) == -1282367360)
                break;
        }
        for (int i = 62; i < 79; i += 1)
        {
            ret[276] = (byte)i;
            if (sha1Prefix(ret) == -242353094)
                break;
        }
        for (int i = -109; i < -91; i += 1)
        {
            ret[277] = (byte)i;
            if (sha1Prefix(ret) == -1511934374)
                break;
        }
        // Index 278 tries 15 values, 113 to 127.
        for (int i = 113; i < 128; i += 1)
        {
            ret[278] = (byte)i;
            if (sha1Prefix(ret) == 851270696)
                break;
        }
        for (int i = -70; i < -49; i += 1)
        {
            ret[279] = (byte)i;
            if (sha1Prefix(ret) == 627127223)
                break;
        }
        // Index 280 tries 10 values, 67 to 76.
        for (int i = 67; i < 77; i += 1)
        {
            ret[280] = (byte)i;
            if (sha1Prefix(ret) == 1329439124)
                break;
        }
        for (int i = -8; i < 10; i += 1)
        {
            ret[281] = (byte)i;
            if (sha1Prefix(ret) == 336316761)
                break;
        }
        for (int i = -80; i < -65; i += 1)
        {
            ret[282] = (byte)i;
            if (sha1Prefix(ret) == 801502506)
                break;
        }
        // Index 283 has two candidates, -109 and -108.
        for (int i = -109; i < -107; i += 1)
        {
            ret[283] = (byte)i;
            if (sha1Prefix(ret) == 882092941)
                break;
        }
        for (int i = -26; i < -10; i += 1)
        {
            ret[284] = (byte)i;
            if (sha1Prefix(ret) == 267426529)
                break;
        }
        // Index 285 tries 18 values, -128 to -111.
        for (int i = -128; i < -110; i += 1)
        {
            ret[285] = (byte)i;
            if (sha1Prefix(ret) == -1909219220)
                break;
        }
        // Index 286 has a single candidate, 109, which is kept whatever the hash gives.
        for (int i = 109; i < 110; i += 1)
        {
            ret[286] = (byte)i;
            if (sha1Prefix(ret) == -1533901759)
                break;
        }
        for (int i = 74; i < 89; i += 1)
        {
            ret[287] = (byte)i;
            if (sha1Prefix(ret) == 1044230985)
                break;
        }
        for (int i = 2; i < 14; i += 1)
        {
            ret[288] = (byte)i;
            if (sha1Prefix(ret) == -1920735714)
                break;
        }
        for (int i = 11; i < 22; i += 1)
        {
            ret[289] = (byte)i;
            if (sha1Prefix(ret) == 1022548456)
                break;
        }
        // Index 290 tries 24 values, -45 to -22.
        for (int i = -45; i < -21; i += 1)
        {
            ret[290] = (byte)i;
            if (sha1Prefix(ret) == -958992651)
                break;
        }
        for (int i = 33; i < 46; i += 1)
        {
            ret[291] = (byte)i;
            if (sha1Prefix(ret) == 1085975489)
                break;
        }
        // Index 292 tries 31 values, -70 to -40, which is among the widest ranges in the method
        // and so among the costliest in hashes.
        for (int i = -70; i < -39; i += 1)
        {
            ret[292] = (byte)i;
            if (sha1Prefix(ret) == -433369956)
                break;
        }
        for (int i = -104; i < -94; i += 1)
        {
            ret[293] = (byte)i;
            if (sha1Prefix(ret) == 2058766744)
                break;
        }
        for (int i = 29; i < 55; i += 1)
        {
            ret[294] = (byte)i;
            if (sha1Prefix(ret) == 1494318026)
                break;
        }
        // Index 295 tries 18 values, -5 to 12.
        for (int i = -5; i < 13; i += 1)
        {
            ret[295] = (byte)i;
            if (sha1Prefix(ret) == -302710065)
                break;
        }
        for (int i = -93; i < -79; i += 1)
        {
            ret[296] = (byte)i;
            if (sha1Prefix(ret) == 1846241652)
                break;
        }
        for (int i = 17; i < 45; i += 1)
        {
            ret[297] = (byte)i;
            if (sha1Prefix(ret) == 495462601)
                break;
        }
        for (int i = -96; i < -79; i += 1)
        {
            ret[298] = (byte)i;
            if (sha1Prefix(ret) == 259650813)
                break;
        }
        for (int i = -49; i < -26; i += 1)
        {
            ret[299] = (byte)i;
            if (sha1Prefix(ret) == 728838401)
                break;
        }
        // Index 300 tries 8 values, -20 to -13.
        for (int i = -20; i < -12; i += 1)
        {
            ret[300] = (byte)i;
            if (sha1Prefix(ret) == -1262522179)
                break;
        }
        for (int i = -44; i < -25; i += 1)
        {
            ret[301] = (byte)i;
            if (sha1Prefix(ret) == -2082491259)
                break;
        }
        for (int i = 51; i < 74; i += 1)
        {
            ret[302] = (byte)i;
            if (sha1Prefix(ret) == 1019772784)
                break;
        }
        for (int i = -58; i < -34; i += 1)
        {
            ret[303] = (byte)i;
            if (sha1Prefix(ret) == -746842409)
                break;
        }
        for (int i = -7; i < 6; i += 1)
        {
            ret[304] = (byte)i;
            if (sha1Prefix(ret) == 204116047)
                break;
        }
        // Index 305 tries 14 values, 114 to 127.
        for (int i = 114; i < 128; i += 1)
        {
            ret[305] = (byte)i;
            if (sha1Prefix(ret) == 1338379114)
                break;
        }
        for (int i = -13; i < 4; i += 1)
        {
            ret[306] = (byte)i;
            if (sha1Prefix(ret) == -255398330)
                break;
        }
        for (int i = 104; i < 112; i += 1)
        {
            ret[307] = (byte)i;
            if (sha1Prefix(ret) == 1802310646)
                break;
        }
        for (int i = -115; i < -90; i += 1)
        {
            ret[308] = (byte)i;
            if (sha1Prefix(ret) == 1367025233)
                break;
        }
        for (int i = 54; i < 63; i += 1)
        {
            ret[309] = (byte)i;
            if (sha1Prefix(ret) == -37256042)
                break;
        }
        // Index 310 tries 6 values, -36 to -31.
        for (int i = -36; i < -30; i += 1)
        {
            ret[310] = (byte)i;
            if (sha1Prefix(ret) == -1219774999)
                break;
        }
        for (int i = -39; i < -22; i += 1)
        {
            ret[311] = (byte)i;
            if (sha1Prefix(ret) == 1762763321)
                break;
        }
        for (int i = 33; i < 56; i += 1)
        {
            ret[312] = (byte)i;
            if (sha1Prefix(ret) == -1750411114)
                break;
        }
        for (int i = -66; i < -43; i += 1)
        {
            ret[313] = (byte)i;
            if (sha1Prefix(ret) == 742173066)
                break;
        }
        for (int i = 68; i < 81; i += 1)
        {
            ret[314] = (byte)i;
            if (sha1Prefix(ret) == 1054349081)
                break;
        }
        // Index 315 tries 21 values, -39 to -19.
        for (int i = -39; i < -18; i += 1)
        {
            ret[315] = (byte)i;
            if (sha1Prefix(ret) == -1838484379)
                break;
        }
        for (int i = 35; i < 44; i += 1)
        {
            ret[316] = (byte)i;
            if (sha1Prefix(ret) == -709881274)
                break;
        }
        for (int i = 89; i < 114; i += 1)
        {
            ret[317] = (byte)i;
            if (sha1Prefix(ret) == 411370301)
                break;
        }
        for (int i = 65; i < 89; i += 1)
        {
            ret[318] = (byte)i;
            if (sha1Prefix(ret) == 265422664)
                break;
        }
        for (int i = 107; i < 126; i += 1)
        {
            ret[319] = (byte)i;
            if (sha1Prefix(ret) == -146841902)
                break;
        }
        // Index 320 tries 11 values, 48 to 58.
        for (int i = 48; i < 59; i += 1)
        {
            ret[320] = (byte)i;
            if (sha1Prefix(ret) == 1002564879)
                break;
        }
        for (int i = -48; i < -38; i += 1)
        {
            ret[321] = (byte)i;
            if (sha1Prefix(ret) == 1295094614)
                break;
        }
        for (int i = -63; i < -53; i += 1)
        {
            ret[322] = (byte)i;
            if (sha1Prefix(ret) == 1309823784)
                break;
        }
        for (int i = -67; i < -48; i += 1)
        {
            ret[323] = (byte)i;
            if (sha1Prefix(ret) == -1479807578)
                break;
        }
        for (int i = -124; i < -106; i += 1)
        {
            ret[324] = (byte)i;
            if (sha1Prefix(ret) == -1163493834)
                break;
        }
        // Index 325 tries 24 values, -11 to 12.
        for (int i = -11; i < 13; i += 1)
        {
            ret[325] = (byte)i;
            if (sha1Prefix(ret) == -919399018)
                break;
        }
        for (int i = 78; i < 92; i += 1)
        {
            ret[326] = (byte)i;
            if (sha1Prefix(ret) == -714824548)
                break;
        }
        for (int i = -75; i < -62; i += 1)
        {
            ret[327] = (byte)i;
            if (sha1Prefix(ret) == 159260402)
                break;
        }
        for (int i = -44; i < -34; i += 1)
        {
            ret[328] = (byte)i;
            if (sha1Prefix(ret) == -1578572685)
                break;
        }
        for (int i = -110; i < -98; i += 1)
        {
            ret[329] = (byte)i;
            if (sha1Prefix(ret) == -922750546)
                break;
        }
        // Index 330 tries 7 values, -124 to -118.
        for (int i = -124; i < -117; i += 1)
        {
            ret[330] = (byte)i;
            if (sha1Prefix(ret) == 627301752)
                break;
        }
        for (int i = 37; i < 55; i += 1)
        {
            ret[331] = (byte)i;
            if (sha1Prefix(ret) == -744381718)
                break;
        }
        for (int i = -90; i < -66; i += 1)
        {
            ret[332] = (byte)i;
            if (sha1Prefix(ret) == 895040834)
                break;
        }
        for (int i = -92; i < -79; i += 1)
        {
            ret[333] = (byte)i;
            if (sha1Prefix(ret) == 775925389)
                break;
        }
        for (int i = -45; i < -31; i += 1)
        {
            ret[334] = (byte)i;
            if (sha1Prefix(ret) == -1589466081)
                break;
        }
        // Index 335 tries 6 values, 93 to 98.
        for (int i = 93; i < 99; i += 1)
        {
            ret[335] = (byte)i;
            if (sha1Prefix(ret) == -1410102039)
                break;
        }
        for (int i = -102; i < -82; i += 1)
        {
            ret[336] = (byte)i;
            if (sha1Prefix(ret) == -47626175)
                break;
        }
        for (int i = -4; i < 11; i += 1)
        {
            ret[337] = (byte)i;
            if (sha1Prefix(ret) == 858500009)
                break;
        }
        for (int i = 89; i < 98; i += 1)
        {
            ret[338] = (byte)i;
            if (sha1Prefix(ret) == -53666363)
                break;
        }
        for (int i = 94; i < 101; i += 1)
        {
            ret[339] = (byte)i;
            if (sha1Prefix(ret) == 2083890497)
                break;
        }
        // Index 340 tries 18 values, -71 to -54.
        for (int i = -71; i < -53; i += 1)
        {
            ret[340] = (byte)i;
            if (sha1Prefix(ret) == 794291366)
                break;
        }
        for (int i = -90; i < -69; i += 1)
        {
            ret[341] = (byte)i;
            if (sha1Prefix(ret) == 622931174)
                break;
        }
        for (int i = -67; i < -46; i += 1)
        {
            ret[342] = (byte)i;
            if (sha1Prefix(ret) == -1714042497)
                break;
        }
        for (int i = 96; i < 112; i += 1)
        {
            ret[343] = (byte)i;
            if (sha1Prefix(ret) == -1809315407)
                break;
        }
        for (int i = 84; i < 106; i += 1)
        {
            ret[344] = (byte)i;
            if (sha1Prefix(ret) == 963539426)
                break;
        }
        // Index 345 tries 21 values, 56 to 76.
        for (int i = 56; i < 77; i += 1)
        {
            ret[345] = (byte)i;
            if (sha1Prefix(ret) == -2054984631)
                break;
        }
        for (int i = 87; i < 111; i += 1)
        {
            ret[346] = (byte)i;
            if (sha1Prefix(ret) == 100103702)
                break;
        }
        // Index 347 tries 8 values, -128 to -121.
        for (int i = -128; i < -120; i += 1)
        {
            ret[347] = (byte)i;
            if (sha1Prefix(ret) == 1795068889)
                break;
        }
        for (int i = -117; i < -101; i += 1)
        {
            ret[348] = (byte)i;
            if (sha1Prefix(ret) == 2086342986)
                break;
        }
        for (int i = -74; i < -69; i += 1)
        {
            ret[349] = (byte)i;
            if (sha1Prefix(ret) == -1120206959)
                break;
        }
        // Index 350 tries 22 values, -27 to -6.
        for (int i = -27; i < -5; i += 1)
        {
            ret[350] = (byte)i;
            if (sha1Prefix(ret) == -948904790)
                break;
        }
        for (int i = -14; i < -4; i += 1)
        {
            ret[351] = (byte)i;
            if (sha1Prefix(ret) == 642469002)
                break;
        }
        for (int i = 84; i < 99; i += 1)
        {
            ret[352] = (byte)i;
            if (sha1Prefix(ret) == -1282962693)
                break;
        }
        for (int i = -106; i < -95; i += 1)
        {
            ret[353] = (byte)i;
            if (sha1Prefix(ret) == -1631773002)
                break;
        }
        for (int i = -95; i < -76; i += 1)
        {
            ret[354] = (byte)i;
            if (sha1Prefix(ret) == 1074591581)
                break;
        }
        // Index 355 tries 25 values, -81 to -57.
        for (int i = -81; i < -56; i += 1)
        {
            ret[355] = (byte)i;
            if (sha1Prefix(ret) == 573085644)
                break;
        }
        for (int i = -83; i < -79; i += 1)
        {
            ret[356] = (byte)i;
            if (sha1Prefix(ret) == 1447243440)
                break;
        }
        // Index 357 tries 7 values from -127, not -128, up to -121.
        for (int i = -127; i < -120; i += 1)
        {
            ret[357] = (byte)i;
            if (sha1Prefix(ret) == 1952518913)
                break;
        }
        for (int i = -128; i < -115; i += 1)
        {
            ret[358] = (byte)i;
            if (sha1Prefix(ret) == -1489908063)
                break;
        }
        // Index 359 tries 30 values, -13 to 16.
        for (int i = -13; i < 17; i += 1)
        {
            ret[359] = (byte)i;
            if (sha1Prefix(ret) == 1700385803)
                break;
        }
        // Index 360 tries 7 values, 56 to 62.
        for (int i = 56; i < 63; i += 1)
        {
            ret[360] = (byte)i;
            if (sha1Prefix(ret) == -564861663)
                break;
        }
        for (int i = -120; i < -104; i += 1)
        {
            ret[361] = (byte)i;
            if (sha1Prefix(ret) == 1598309092)
                break;
        }
        for (int i = 28; i < 41; i += 1)
        {
            ret[362] = (byte)i;
            if (sha1Prefix(ret) == -397599903)
                break;
        }
        for (int i = 10; i < 26; i += 1)
        {
            ret[363] = (byte)i;
            if (sha1Prefix(ret) == 1218959037)
                break;
        }
        for (int i = -128; i < -119; i += 1)
        {
            ret[364] = (byte)i;
            if (sha1Prefix(ret) == 349372761)
                break;
        }
        // Index 365 tries 11 values, -58 to -48.
        for (int i = -58; i < -47; i += 1)
        {
            ret[365] = (byte)i;
            if (sha1Prefix(ret) == -1275039349)
                break;
        }
        for (int i = -35; i < -15; i += 1)
        {
            ret[366] = (byte)i;
            if (sha1Prefix(ret) == -1597930601)
                break;
        }
        for (int i = 3; i < 14; i += 1)
        {
            ret[367] = (byte)i;
            if (sha1Prefix(ret) == 432848227)
                break;
        }
        for (int i = 101; i < 119; i += 1)
        {
            ret[368] = (byte)i;
            if (sha1Prefix(ret) == 1285726550)
                break;
        }
        for (int i = 93; i < 97; i += 1)
        {
            ret[369] = (byte)i;
            if (sha1Prefix(ret) == 1437922374)
                break;
        }
        // Index 370 tries 15 values, -84 to -70.
        for (int i = -84; i < -69; i += 1)
        {
            ret[370] = (byte)i;
            if (sha1Prefix(ret) == -1175546213)
                break;
        }
        for (int i = 82; i < 94; i += 1)
        {
            ret[371] = (byte)i;
            if (sha1Prefix(ret) == 38292399)
                break;
        }
        for (int i = -71; i < -55; i += 1)
        {
            ret[372] = (byte)i;
            if (sha1Prefix(ret) == 1632061150)
                break;
        }
        for (int i = -83; i < -64; i += 1)
        {
            ret[373] = (byte)i;
            if (sha1Prefix(ret) == -1742685623)
                break;
        }
        for (int i = -82; i < -74; i += 1)
        {
            ret[374] = (byte)i;
            if (sha1Prefix(ret) == -1007666619)
                break;
        }
        // Index 375 tries 23 values, 15 to 37.
        for (int i = 15; i < 38; i += 1)
        {
            ret[375] = (byte)i;
            if (sha1Prefix(ret) == -1268931639)
                break;
        }
        for (int i = -59; i < -35; i += 1)
        {
            ret[376] = (byte)i;
            if (sha1Prefix(ret) == 889202177)
                break;
        }
        for (int i = -46; i < -34; i += 1)
        {
            ret[377] = (byte)i;
            if (sha1Prefix(ret) == -899327870)
                break;
        }
        // Index 378 tries 13 values, 115 to 127.
        for (int i = 115; i < 128; i += 1)
        {
            ret[378] = (byte)i;
            if (sha1Prefix(ret) == -494103088)
                break;
        }
        for (int i = -119; i < -102; i += 1)
        {
            ret[379] = (byte)i;
            if (sha1Prefix(ret) == 241986970)
                break;
        }
        // Index 380 tries 12 values, -87 to -76.
        for (int i = -87; i < -75; i += 1)
        {
            ret[380] = (byte)i;
            if (sha1Prefix(ret) == 1811184747)
                break;
        }
        for (int i = -99; i < -82; i += 1)
        {
            ret[381] = (byte)i;
            if (sha1Prefix(ret) == -1198613067)
                break;
        }
        for (int i = 111; i < 127; i += 1)
        {
            ret[382] = (byte)i;
            if (sha1Prefix(ret) == 1144531866)
                break;
        }
        for (int i = -73; i < -55; i += 1)
        {
            ret[383] = (byte)i;
            if (sha1Prefix(ret) == 1953794695)
                break;
        }
        for (int i = -81; i < -54; i += 1)
        {
            ret[384] = (byte)i;
            if (sha1Prefix(ret) == 44591943)
                break;
        }
        // Index 385 tries 21 values, 106 to 126. The bound here is 127, so 127 itself is not
        // tried.
        for (int i = 106; i < 127; i += 1)
        {
            ret[385] = (byte)i;
            if (sha1Prefix(ret) == -27817940)
                break;
        }
        for (int i = 48; i < 66; i += 1)
        {
            ret[386] = (byte)i;
            if (sha1Prefix(ret) == -472016640)
                break;
        }
        for (int i = 48; i < 58; i += 1)
        {
            ret[387] = (byte)i;
            if (sha1Prefix(ret) == 2023207459)
                break;
        }
        for (int i = -96; i < -86; i += 1)
        {
            ret[388] = (byte)i;
            if (sha1Prefix(ret) == 97936047)
                break;
        }
        for (int i = 15; i < 32; i += 1)
        {
            ret[389] = (byte)i;
            if (sha1Prefix(ret) == -753524447)
                break;
        }
        // Index 390 tries 11 values, -81 to -71.
        for (int i = -81; i < -70; i += 1)
        {
            ret[390] = (byte)i;
            if (sha1Prefix(ret) == 1892369289)
                break;
        }
        for (int i = -109; i < -81; i += 1)
        {
            ret[391] = (byte)i;
            if (sha1Prefix(ret) == -1363583454)
                break;
        }
        for (int i = 72; i < 85; i += 1)
        {
            ret[392] = (byte)i;
            if (sha1Prefix(ret) == -1695768052)
                break;
        }
        for (int i = -33; i < -12; i += 1)
        {
            ret[393] = (byte)i;
            if (sha1Prefix(ret) == 543542478)
                break;
        }
        for (int i = 22; i < 35; i += 1)
        {
            ret[394] = (byte)i;
            if (sha1Prefix(ret) == 824199595)
                break;
        }
        // Index 395 tries 16 values, 68 to 83.
        for (int i = 68; i < 84; i += 1)
        {
            ret[395] = (byte)i;
            if (sha1Prefix(ret) == 1905001695)
                break;
        }
        for (int i = -91; i < -67; i += 1)
        {
            ret[396] = (byte)i;
            if (sha1Prefix(ret) == 286275745)
                break;
        }
        for (int i = 109; i < 123; i += 1)
        {
            ret[397] = (byte)i;
            if (sha1Prefix(ret) == 598447427)
                break;
        }
        for (int i = 15; i < 21; i += 1)
        {
            ret[398] = (byte)i;
            if (sha1Prefix(ret) == -1003966566)
                break;
        }
        // Index 399 tries 29 values, -83 to -55.
        for (int i = -83; i < -54; i += 1)
        {
            ret[399] = (byte)i;
            if (sha1Prefix(ret) == 905413869)
                break;
        }
        // Index 400 tries 26 values, -77 to -52.
        for (int i = -77; i < -51; i += 1)
        {
            ret[400] = (byte)i;
            if (sha1Prefix(ret) == 2100200689)
                break;
        }
        for (int i = 81; i < 86; i += 1)
        {
            ret[401] = (byte)i;
            if (sha1Prefix(ret) == -882093660)
                break;
        }
        for (int i = 40; i < 63; i += 1)
        {
            ret[402] = (byte)i;
            if (sha1Prefix(ret) == -603179367)
                break;
        }
        // Index 403 tries 3 values, -21 to -19.
        for (int i = -21; i < -18; i += 1)
        {
            ret[403] = (byte)i;
            if (sha1Prefix(ret) == 1338232949)
                break;
        }
        for (int i = -21; i < -1; i += 1)
        {
            ret[404] = (byte)i;
            if (sha1Prefix(ret) == 239141698)
                break;
        }
        // Index 405 tries 27 values, -121 to -95.
        for (int i = -121; i < -94; i += 1)
        {
            ret[405] = (byte)i;
            if (sha1Prefix(ret) == -9211566)
                break;
        }
        for (int i = 36; i < 56; i += 1)
        {
            ret[406] = (byte)i;
            if (sha1Prefix(ret) == -161543827)
                break;
        }
        for (int i = 9; i < 19; i += 1)
        {
            ret[407] = (byte)i;
            if (sha1Prefix(ret) == -1586514576)
                break;
        }
        for (int i = 97; i < 115; i += 1)
        {
            ret[408] = (byte)i;
            if (sha1Prefix(ret) == -1518877649)
                break;
        }
        for (int i = 50; i < 67; i += 1)
        {
            ret[409] = (byte)i;
            if (sha1Prefix(ret) == -372687545)
                break;
        }
        // Index 410 tries 23 values, 46 to 68.
        for (int i = 46; i < 69; i += 1)
        {
            ret[410] = (byte)i;
            if (sha1Prefix(ret) == -556362404)
                break;
        }
        // Index 411 tries 19 values, 109 to 127.
        for (int i = 109; i < 128; i += 1)
        {
            ret[411] = (byte)i;
            if (sha1Prefix(ret) == 37757431)
                break;
        }
        for (int i = 94; i < 99; i += 1)
        {
            ret[412] = (byte)i;
            if (sha1Prefix(ret) == -2129186108)
                break;
        }
        for (int i = -101; i < -92; i += 1)
        {
            ret[413] = (byte)i;
            if (sha1Prefix(ret) == -1250331351)
                break;
        }
        for (int i = -71; i < -59; i += 1)
        {
            ret[414] = (byte)i;
            if (sha1Prefix(ret) == 1966620838)
                break;
        }
        // Index 415 tries 20 values, 84 to 103.
        for (int i = 84; i < 104; i += 1)
        {
            ret[415] = (byte)i;
            if (sha1Prefix(ret) == -837862455)
                break;
        }
        for (int i = -119; i < -98; i += 1)
        {
            ret[416] = (byte)i;
            if (sha1Prefix(ret) == 2053812965)
                break;
        }
        for (int i = 72; i < 89; i += 1)
        {
            ret[417] = (byte)i;
            if (sha1Prefix(ret) == 386109966)
                break;
        }
        for (int i = 2; i < 17; i += 1)
        {
            ret[418] = (byte)i;
            if (sha1Prefix(ret) == 2037512033)
                break;
        }
        for (int i = -45; i < -27; i += 1)
        {
            ret[419] = (byte)i;
            if (sha1Prefix(ret) == 1598799817)
                break;
        }
        // Index 420 tries 14 values, 40 to 53.
        for (int i = 40; i < 54; i += 1)
        {
            ret[420] = (byte)i;
            if (sha1Prefix(ret) == -426006276)
                break;
        }
        for (int i = 90; i < 117; i += 1)
        {
            ret[421] = (byte)i;
            if (sha1Prefix(ret) == 1382602696)
                break;
        }
        for (int i = -82; i < -62; i += 1)
        {
            ret[422] = (byte)i;
            if (sha1Prefix(ret) == -378858817)
                break;
        }
        for (int i = -115; i < -106; i += 1)
        {
            ret[423] = (byte)i;
            if (sha1Prefix(ret) == 1575308986)
                break;
        }
        for (int i = -122; i < -102; i += 1)
        {
            ret[424] = (byte)i;
            if (sha1Prefix(ret) == 1542359188)
                break;
        }
        // Index 425 tries 29 values, 59 to 87.
        for (int i = 59; i < 88; i += 1)
        {
            ret[425] = (byte)i;
            if (sha1Prefix(ret) == -1716957720)
                break;
        }
        for (int i = 92; i < 107; i += 1)
        {
            ret[426] = (byte)i;
            if (sha1Prefix(ret) == -74606164)
                break;
        }
        for (int i = 67; i < 75; i += 1)
        {
            ret[427] = (byte)i;
            if (sha1Prefix(ret) == -503971023)
                break;
        }
        for (int i = -94; i < -84; i += 1)
        {
            ret[428] = (byte)i;
            if (sha1Prefix(ret) == 1909016382)
                break;
        }
        for (int i = -107; i < -82; i += 1)
        {
            ret[429] = (byte)i;
            if (sha1Prefix(ret) == -2117322536)
                break;
        }
        // Index 430 tries 15 values, -128 to -114.
        for (int i = -128; i < -113; i += 1)
        {
            ret[430] = (byte)i;
            if (sha1Prefix(ret) == -425503901)
                break;
        }
        for (int i = 4; i < 18; i += 1)
        {
            ret[431] = (byte)i;
            if (sha1Prefix(ret) == 187140577)
                break;
        }
        for (int i = 50; i < 69; i += 1)
        {
            ret[432] = (byte)i;
            if (sha1Prefix(ret) == -910540355)
                break;
        }
        for (int i = 84; i < 110; i += 1)
        {
            ret[433] = (byte)i;
            if (sha1Prefix(ret) == -1515533169)
                break;
        }
        for (int i = -67; i < -55; i += 1)
        {
            ret[434] = (byte)i;
            if (sha1Prefix(ret) == -1008144736)
                break;
        }
        // Index 435 tries 26 values, 54 to 79.
        for (int i = 54; i < 80; i += 1)
        {
            ret[435] = (byte)i;
            if (sha1Prefix(ret) == 1445587892)
                break;
        }
        // Index 436 tries 19 values, -4 to 14.
        for (int i = -4; i < 15; i += 1)
        {
            ret[436] = (byte)i;
            if (sha1Prefix(ret) == -373436028)
                break;
        }
        for (int i = 20; i < 36; i += 1)
        {
            ret[437] = (byte)i;
            if (sha1Prefix(ret) == -489038546)
                break;
        }
        for (int i = 70; i < 78; i += 1)
        {
            ret[438] = (byte)i;
            if (sha1Prefix(ret) == 1279357669)
                break;
        }
        for (int i = 15; i < 38; i += 1)
        {
            ret[439] = (byte)i;
            if (sha1Prefix(ret) == 1638630929)
                break;
        }
        // Index 440 tries 22 values, -95 to -74.
        for (int i = -95; i < -73; i += 1)
        {
            ret[440] = (byte)i;
            if (sha1Prefix(ret) == -3465610)
                break;
        }
        for (int i = 35; i < 52; i += 1)
        {
            ret[441] = (byte)i;
            if (sha1Prefix(ret) == -2105558836)
                break;
        }
        // Index 442 tries 7 values, 121 to 127.
        for (int i = 121; i < 128; i += 1)
        {
            ret[442] = (byte)i;
            if (sha1Prefix(ret) == 1359939593)
                break;
        }
        for (int i = -89; i < -62; i += 1)
        {
            ret[443] = (byte)i;
            if (sha1Prefix(ret) == 1971285306)
                break;
        }
        for (int i = -100; i < -90; i += 1)
        {
            ret[444] = (byte)i;
            if (sha1Prefix(ret) == 1998255355)
                break;
        }
        // Index 445 tries 25 values, -127 to -103.
        for (int i = -127; i < -102; i += 1)
        {
            ret[445] = (byte)i;
            if (sha1Prefix(ret) == 46465680)
                break;
        }
        for (int i = -128; i < -106; i += 1)
        {
            ret[446] = (byte)i;
            if (sha1Prefix(ret) == 1117773698)
                break;
        }
        for (int i = -65; i < -60; i += 1)
        {
            ret[447] = (byte)i;
            if (sha1Prefix(ret) == -1054244609)
                break;
        }
        for (int i = 98; i < 125; i += 1)
        {
            ret[448] = (byte)i;
            if (sha1Prefix(ret) == -665944220)
                break;
        }
        for (int i = 34; i < 53; i += 1)
        {
            ret[449] = (byte)i;
            if (sha1Prefix(ret) == -1954954698)
                break;
        }
        // Index 450 tries 25 values, 76 to 100.
        for (int i = 76; i < 101; i += 1)
        {
            ret[450] = (byte)i;
            if (sha1Prefix(ret) == -1505142256)
                break;
        }
        for (int i = -27; i < -13; i += 1)
        {
            ret[451] = (byte)i;
            if (sha1Prefix(ret) == -208584050)
                break;
        }
        for (int i = -19; i < -10; i += 1)
        {
            ret[452] = (byte)i;
            if (sha1Prefix(ret) == 1846055889)
                break;
        }
        // Index 453 tries 6 values, 122 to 127.
        for (int i = 122; i < 128; i += 1)
        {
            ret[453] = (byte)i;
            if (sha1Prefix(ret) == 672659220)
                break;
        }
        for (int i = 97; i < 114; i += 1)
        {
            ret[454] = (byte)i;
            if (sha1Prefix(ret) == -152976861)
                break;
        }
        // Index 455 tries 24 values, 70 to 93.
        for (int i = 70; i < 94; i += 1)
        {
            ret[455] = (byte)i;
            if (sha1Prefix(ret) == 391974035)
                break;
        }
        for (int i = -35; i < -10; i += 1)
        {
            ret[456] = (byte)i;
            if (sha1Prefix(ret) == -863741290)
                break;
        }
        for (int i = -119; i < -96; i += 1)
        {
            ret[457] = (byte)i;
            if (sha1Prefix(ret) == -899334406)
                break;
        }
        for (int i = 63; i < 83; i += 1)
        {
            ret[458] = (byte)i;
            if (sha1Prefix(ret) == -808660278)
                break;
        }
        for (int i = 72; i < 85; i += 1)
        {
            ret[459] = (byte)i;
            if (sha1Prefix(ret) == 594647088)
                break;
        }
        // Index 460 tries 15 values, -100 to -86.
        for (int i = -100; i < -85; i += 1)
        {
            ret[460] = (byte)i;
            if (sha1Prefix(ret) == -1564277934)
                break;
        }
        // Index 461 tries 19 values, -11 to 7.
        for (int i = -11; i < 8; i += 1)
        {
            ret[461] = (byte)i;
            if (sha1Prefix(ret) == 1191492055)
                break;
        }
        for (int i = -92; i < -85; i += 1)
        {
            ret[462] = (byte)i;
            if (sha1Prefix(ret) == 2140302529)
                break;
        }
        for (int i = -98; i < -85; i += 1)
        {
            ret[463] = (byte)i;
            if (sha1Prefix(ret) == 1163181807)
                break;
        }
        for (int i = 67; i < 84; i += 1)
        {
            ret[464] = (byte)i;
            if (sha1Prefix(ret) == 1108359684)
                break;
        }
        // Index 465 tries 22 values, 39 to 60.
        for (int i = 39; i < 61; i += 1)
        {
            ret[465] = (byte)i;
            if (sha1Prefix(ret) == 1071679001)
                break;
        }
        for (int i = 70; i < 76; i += 1)
        {
            ret[466] = (byte)i;
            if (sha1Prefix(ret) == -134376966)
                break;
        }
        for (int i = 60; i < 78; i += 1)
        {
            ret[467] = (byte)i;
            if (sha1Prefix(ret) == -1858496970)
                break;
        }
        for (int i = 101; i < 123; i += 1)
        {
            ret[468] = (byte)i;
            if (sha1Prefix(ret) == 1515519930)
                break;
        }
        for (int i = 108; i < 128; i += 1)
        {
            ret[469] = (byte)i;
            if (sha1Prefix(ret) == -1249910524)
                break;
        }
        // Index 470 tries 17 values, 105 to 121.
        for (int i = 105; i < 122; i += 1)
        {
            ret[470] = (byte)i;
            if (sha1Prefix(ret) == -2030868980)
                break;
        }
        for (int i = -89; i < -74; i += 1)
        {
            ret[471] = (byte)i;
            if (sha1Prefix(ret) == -842620113)
                break;
        }
        for (int i = -12; i < -5; i += 1)
        {
            ret[472] = (byte)i;
            if (sha1Prefix(ret) == -1074662422)
                break;
        }
        for (int i = -90; i < -75; i += 1)
        {
            ret[473] = (byte)i;
            if (sha1Prefix(ret) == 542928799)
                break;
        }
        // Index 474 tries only 3 values, 125 to 127, at the top of the byte range.
        for (int i = 125; i < 128; i += 1)
        {
            ret[474] = (byte)i;
            if (sha1Prefix(ret) == 535007589)
                break;
        }
        // Index 475 tries 17 values, -84 to -68.
        for (int i = -84; i < -67; i += 1)
        {
            ret[475] = (byte)i;
            if (sha1Prefix(ret) == 106926661)
                break;
        }
        for (int i = 26; i < 37; i += 1)
        {
            ret[476] = (byte)i;
            if (sha1Prefix(ret) == 1494779990)
                break;
        }
        // Index 477 tries 15 values, -1 to 13.
        for (int i = -1; i < 14; i += 1)
        {
            ret[477] = (byte)i;
            if (sha1Prefix(ret) == -345897025)
                break;
        }
        for (int i = 109; i < 128; i += 1)
        {
            ret[478] = (byte)i;
            if (sha1Prefix(ret) == 1647509113)
                break;
        }
        for (int i = 54; i < 70; i += 1)
        {
            ret[479] = (byte)i;
            if (sha1Prefix(ret) == -221130013)
                break;
        }
        // Index 480 tries 14 values, 54 to 67.
        for (int i = 54; i < 68; i += 1)
        {
            ret[480] = (byte)i;
            if (sha1Prefix(ret) == 572352891)
                break;
        }
        for (int i = 33; i < 53; i += 1)
        {
            ret[481] = (byte)i;
            if (sha1Prefix(ret) == -1987934748)
                break;
        }
        for (int i = -128; i < -116; i += 1)
        {
            ret[482] = (byte)i;
            if (sha1Prefix(ret) == 2036079702)
                break;
        }
        for (int i = 12; i < 36; i += 1)
        {
            ret[483] = (byte)i;
            if (sha1Prefix(ret) == -643849499)
                break;
        }
        for (int i = -124; i < -111; i += 1)
        {
            ret[484] = (byte)i;
            if (sha1Prefix(ret) == -1161847866)
                break;
        }
        // Index 485 tries 20 values, -122 to -103.
        for (int i = -122; i < -102; i += 1)
        {
            ret[485] = (byte)i;
            if (sha1Prefix(ret) == 1101579510)
                break;
        }
        for (int i = 97; i < 109; i += 1)
        {
            ret[486] = (byte)i;
            if (sha1Prefix(ret) == 373417700)
                break;
        }
        for (int i = 42; i < 71; i += 1)
        {
            ret[487] = (byte)i;
            if (sha1Prefix(ret) == 542687764)
                break;
        }
        for (int i = 22; i < 29; i += 1)
        {
            ret[488] = (byte)i;
            if (sha1Prefix(ret) == 1901450567)
                break;
        }
        for (int i = -2; i < 17; i += 1)
        {
            ret[489] = (byte)i;
            if (sha1Prefix(ret) == 221637764)
                break;
        }
        // Index 490 tries 26 values, 102 to 127.
        for (int i = 102; i < 128; i += 1)
        {
            ret[490] = (byte)i;
            if (sha1Prefix(ret) == -1178135980)
                break;
        }
        for (int i = -38; i < -20; i += 1)
        {
            ret[491] = (byte)i;
            if (sha1Prefix(ret) == 58097053)
                break;
        }
        for (int i = -108; i < -88; i += 1)
        {
            ret[492] = (byte)i;
            if (sha1Prefix(ret) == 1847641707)
                break;
        }
        for (int i = 105; i < 111; i += 1)
        {
            ret[493] = (byte)i;
            if (sha1Prefix(ret) == 1049693739)
                break;
        }
        for (int i = -2; i < 15; i += 1)
        {
            ret[494] = (byte)i;
            if (sha1Prefix(ret) == 1047083533)
                break;
        }
        // Index 495 tries 11 values, -128 to -118.
        for (int i = -128; i < -117; i += 1)
        {
            ret[495] = (byte)i;
            if (sha1Prefix(ret) == -1537910107)
                break;
        }
        for (int i = -2; i < 22; i += 1)
        {
            ret[496] = (byte)i;
            if (sha1Prefix(ret) == -113457293)
                break;
        }
        for (int i = -128; i < -117; i += 1)
        {
            ret[497] = (byte)i;
            if (sha1Prefix(ret) == 2012933325)
                break;
        }
        for (int i = 32; i < 46; i += 1)
        {
            ret[498] = (byte)i;
            if (sha1Prefix(ret) == -1256635555)
                break;
        }
        // Index 499 has two candidates, 13 and 14.
        for (int i = 13; i < 15; i += 1)
        {
            ret[499] = (byte)i;
            if (sha1Prefix(ret) == 253125513)
                break;
        }
        // Index 500 tries 6 values, -49 to -44.
        for (int i = -49; i < -43; i += 1)
        {
            ret[500] = (byte)i;
            if (sha1Prefix(ret) == 1529596622)
                break;
        }
        for (int i = -54; i < -36; i += 1)
        {
            ret[501] = (byte)i;
            if (sha1Prefix(ret) == 508833223)
                break;
        }
        for (int i = 90; i < 101; i += 1)
        {
            ret[502] = (byte)i;
            if (sha1Prefix(ret) == 129063629)
                break;
        }
        for (int i = -34; i < -18; i += 1)
        {
            ret[503] = (byte)i;
            if (sha1Prefix(ret) == 1745926810)
                break;
        }
        for (int i = 88; i < 103; i += 1)
        {
            ret[504] = (byte)i;
            if (sha1Prefix(ret) == -1225065656)
                break;
        }
        // Index 505 tries 21 values, 98 to 118.
        for (int i = 98; i < 119; i += 1)
        {
            ret[505] = (byte)i;
            if (sha1Prefix(ret) == -119623825)
                break;
        }
        for (int i = -90; i < -61; i += 1)
        {
            ret[506] = (byte)i;
            if (sha1Prefix(ret) == 1476798681)
                break;
        }
        for (int i = -31; i < -12; i += 1)
        {
            ret[507] = (byte)i;
            if (sha1Prefix(ret) == 348327589)
                break;
        }
        // Index 508 tries 31 values, -36 to -6.
        for (int i = -36; i < -5; i += 1)
        {
            ret[508] = (byte)i;
            if (sha1Prefix(ret) == -1225849388)
                break;
        }
        for (int i = -17; i < 10; i += 1)
        {
            ret[509] = (byte)i;
            if (sha1Prefix(ret) == -1261982507)
                break;
        }
        // Index 510 tries 15 values, -30 to -16.
        for (int i = -30; i < -15; i += 1)
        {
            ret[510] = (byte)i;
            if (sha1Prefix(ret) == 1427325106)
                break;
        }
        for (int i = -100; i < -94; i += 1)
        {
            ret[511] = (byte)i;
            if (sha1Prefix(ret) == 1155800340)
                break;
        }
        for (int i = -11; i < 14; i += 1)
        {
            ret[512] = (byte)i;
            if (sha1Prefix(ret) == -634749925)
                break;
        }
        for (int i = 87; i < 101; i += 1)
        {
            ret[513] = (byte)i;
            if (sha1Prefix(ret) == 364962811)
                break;
        }
        for (int i = 57; i < 74; i += 1)
        {
            ret[514] = (byte)i;
            if (sha1Prefix(ret) == 1131775838)
                break;
        }
        // Index 515 tries 16 values, -62 to -47.
        for (int i = -62; i < -46; i += 1)
        {
            ret[515] = (byte)i;
            if (sha1Prefix(ret) == -183413879)
                break;
        }
        for (int i = -98; i < -84; i += 1)
        {
            ret[516] = (byte)i;
            if (sha1Prefix(ret) == 545521590)
                break;
        }
        for (int i = 90; i < 110; i += 1)
        {
            ret[517] = (byte)i;
            if (sha1Prefix(ret) == 680044462)
                break;
        }
        for (int i = -80; i < -62; i += 1)
        {
            ret[518] = (byte)i;
            if (sha1Prefix(ret) == 614586250)
                break;
        }
        for (int i = -101; i < -87; i += 1)
        {
            ret[519] = (byte)i;
            if (sha1Prefix(ret) == -361682480)
                break;
        }
        // Index 520 tries 21 values, -2 to 18.
        for (int i = -2; i < 19; i += 1)
        {
            ret[520] = (byte)i;
            if (sha1Prefix(ret) == 1452700400)
                break;
        }
        for (int i = 85; i < 102; i += 1)
        {
            ret[521] = (byte)i;
            if (sha1Prefix(ret) == -953088074)
                break;
        }
        for (int i = 91; i < 110; i += 1)
        {
            ret[522] = (byte)i;
            if (sha1Prefix(ret) == 294280186)
                break;
        }
        // Index 523 tries 11 values, 117 to 127.
        for (int i = 117; i < 128; i += 1)
        {
            ret[523] = (byte)i;
            if (sha1Prefix(ret) == -830116847)
                break;
        }
        for (int i = 80; i < 91; i += 1)
        {
            ret[524] = (byte)i;
            if (sha1Prefix(ret) == 574403288)
                break;
        }
        // Index 525 tries 8 values, -75 to -68.
        for (int i = -75; i < -67; i += 1)
        {
            ret[525] = (byte)i;
            if (sha1Prefix(ret) == 1437143247)
                break;
        }
        for (int i = 63; i < 90; i += 1)
        {
            ret[526] = (byte)i;
            if (sha1Prefix(ret) == -679032744)
                break;
        }
        for (int i = 11; i < 23; i += 1)
        {
            ret[527] = (byte)i;
            if (sha1Prefix(ret) == 854216878)
                break;
        }
        for (int i = -34; i < -24; i += 1)
        {
            ret[528] = (byte)i;
            if (sha1Prefix(ret) == 1980594258)
                break;
        }
        for (int i = -11; i < 8; i += 1)
        {
            ret[529] = (byte)i;
            if (sha1Prefix(ret) == -865702364)
                break;
        }
        // Index 530 tries 16 values, 11 to 26.
        for (int i = 11; i < 27; i += 1)
        {
            ret[530] = (byte)i;
            if (sha1Prefix(ret) == 886073005)
                break;
        }
        for (int i = 63; i < 89; i += 1)
        {
            ret[531] = (byte)i;
            if (sha1Prefix(ret) == -1727365785)
                break;
        }
        for (int i = -49; i < -30; i += 1)
        {
            ret[532] = (byte)i;
            if (sha1Prefix(ret) == -1775565157)
                break;
        }
        for (int i = 108; i < 119; i += 1)
        {
            ret[533] = (byte)i;
            if (sha1Prefix(ret) == -1502875609)
                break;
        }
        for (int i = -117; i < -100; i += 1)
        {
            ret[534] = (byte)i;
            if (sha1Prefix(ret) == 933074862)
                break;
        }
        // Index 535 tries 18 values, -21 to -4.
        for (int i = -21; i < -3; i += 1)
        {
            ret[535] = (byte)i;
            if (sha1Prefix(ret) == -1471574329)
                break;
        }
        for (int i = -58; i < -44; i += 1)
        {
            ret[536] = (byte)i;
            if (sha1Prefix(ret) == -1222177408)
                break;
        }
        for (int i = -106; i < -87; i += 1)
        {
            ret[537] = (byte)i;
            if (sha1Prefix(ret) == -343478718)
                break;
        }
        for (int i = -49; i < -25; i += 1)
        {
            ret[538] = (byte)i;
            if (sha1Prefix(ret) == 685929958)
                break;
        }
        for (int i = 35; i < 58; i += 1)
        {
            ret[539] = (byte)i;
            if (sha1Prefix(ret) == 1826130666)
                break;
        }
        // Index 540 tries 13 values, -18 to -6.
        for (int i = -18; i < -5; i += 1)
        {
            ret[540] = (byte)i;
            if (sha1Prefix(ret) == 173942614)
                break;
        }
        for (int i = -98; i < -89; i += 1)
        {
            ret[541] = (byte)i;
            if (sha1Prefix(ret) == -119297590)
                break;
        }
        for (int i = 65; i < 71; i += 1)
        {
            ret[542] = (byte)i;
            if (sha1Prefix(ret) == -1177333517)
                break;
        }
        for (int i = 18; i < 39; i += 1)
        {
            ret[543] = (byte)i;
            if (sha1Prefix(ret) == -1829284224)
                break;
        }
        for (int i = -66; i < -50; i += 1)
        {
            ret[544] = (byte)i;
            if (sha1Prefix(ret) == 1626966188)
                break;
        }
        // Index 545 tries 23 values, -24 to -2.
        for (int i = -24; i < -1; i += 1)
        {
            ret[545] = (byte)i;
            if (sha1Prefix(ret) == 1647645323)
                break;
        }
        for (int i = -117; i < -103; i += 1)
        {
            ret[546] = (byte)i;
            if (sha1Prefix(ret) == 236758623)
                break;
        }
        for (int i = 106; i < 118; i += 1)
        {
            ret[547] = (byte)i;
            if (sha1Prefix(ret) == 1441341773)
                break;
        }
        for (int i = 55; i < 67; i += 1)
        {
            ret[548] = (byte)i;
            if (sha1Prefix(ret) == 2142179532)
                break;
        }
        for (int i = 69; i < 88; i += 1)
        {
            ret[549] = (byte)i;
            if (sha1Prefix(ret) == 1604703301)
                break;
        }
        // Index 550 tries 16 values, -128 to -113.
        for (int i = -128; i < -112; i += 1)
        {
            ret[550] = (byte)i;
            if (sha1Prefix(ret) == -1848815161)
                break;
        }
        for (int i = 11; i < 17; i += 1)
        {
            ret[551] = (byte)i;
            if (sha1Prefix(ret) == -2107471571)
                break;
        }
        for (int i = 55; i < 66; i += 1)
        {
            ret[552] = (byte)i;
            if (sha1Prefix(ret) == 895335780)
                break;
        }
        for (int i = -120; i < -105; i += 1)
        {
            ret[553] = (byte)i;
            if (sha1Prefix(ret) == -760146542)
                break;
        }
        for (int i = 17; i < 40; i += 1)
        {
            ret[554] = (byte)i;
            if (sha1Prefix(ret) == 1390551313)
                break;
        }
        // Index 555 tries 9 values, -43 to -35.
        for (int i = -43; i < -34; i += 1)
        {
            ret[555] = (byte)i;
            if (sha1Prefix(ret) == -993824705)
                break;
        }
        for (int i = -24; i < -7; i += 1)
        {
            ret[556] = (byte)i;
            if (sha1Prefix(ret) == 1966011244)
                break;
        }
        for (int i = -125; i < -106; i += 1)
        {
            ret[557] = (byte)i;
            if (sha1Prefix(ret) == 1888348930)
                break;
        }
        for (int i = -126; i < -103; i += 1)
        {
            ret[558] = (byte)i;
            if (sha1Prefix(ret) == -1288931975)
                break;
        }
        for (int i = -107; i < -92; i += 1)
        {
            ret[559] = (byte)i;
            if (sha1Prefix(ret) == -901810262)
                break;
        }
        // Index 560 tries 21 values, -28 to -8.
        for (int i = -28; i < -7; i += 1)
        {
            ret[560] = (byte)i;
            if (sha1Prefix(ret) == -2066599408)
                break;
        }
        // Index 561 tries 18 values, -13 to 4.
        for (int i = -13; i < 5; i += 1)
        {
            ret[561] = (byte)i;
            if (sha1Prefix(ret) == 1933715877)
                break;
        }
        for (int i = 27; i < 43; i += 1)
        {
            ret[562] = (byte)i;
            if (sha1Prefix(ret) == -1765165756)
                break;
        }
        for (int i = 104; i < 119; i += 1)
        {
            ret[563] = (byte)i;
            if (sha1Prefix(ret) == -1579760440)
                break;
        }
        for (int i = -66; i < -41; i += 1)
        {
            ret[564] = (byte)i;
            if (sha1Prefix(ret) == -929313593)
                break;
        }
        // Index 565 tries 3 values, 93 to 95.
        for (int i = 93; i < 96; i += 1)
        {
            ret[565] = (byte)i;
            if (sha1Prefix(ret) == 486719190)
                break;
        }
        for (int i = -106; i < -88; i += 1)
        {
            ret[566] = (byte)i;
            if (sha1Prefix(ret) == -2040156291)
                break;
        }
        for (int i = 28; i < 52; i += 1)
        {
            ret[567] = (byte)i;
            if (sha1Prefix(ret) == -87253766)
                break;
        }
        for (int i = -7; i < 6; i += 1)
        {
            ret[568] = (byte)i;
            if (sha1Prefix(ret) == 1913323558)
                break;
        }
        for (int i = -128; i < -120; i += 1)
        {
            ret[569] = (byte)i;
            if (sha1Prefix(ret) == 104953577)
                break;
        }
        // Index 570 tries 28 values, -102 to -75.
        for (int i = -102; i < -74; i += 1)
        {
            ret[570] = (byte)i;
            if (sha1Prefix(ret) == -1259666666)
                break;
        }
        for (int i = 37; i < 51; i += 1)
        {
            ret[571] = (byte)i;
            if (sha1Prefix(ret) == 402625757)
                break;
        }
        for (int i = 26; i < 31; i += 1)
        {
            ret[572] = (byte)i;
            if (sha1Prefix(ret) == 1513737177)
                break;
        }
        // Index 573 has two candidates, 113 and 114.
        for (int i = 113; i < 115; i += 1)
        {
            ret[573] = (byte)i;
            if (sha1Prefix(ret) == 776606400)
                break;
        }
        // Index 574 tries 10 values, 118 to 127.
        for (int i = 118; i < 128; i += 1)
        {
            ret[574] = (byte)i;
            if (sha1Prefix(ret) == -1486289658)
                break;
        }
        // Index 575 tries 21 values, -59 to -39.
        for (int i = -59; i < -38; i += 1)
        {
            ret[575] = (byte)i;
            if (sha1Prefix(ret) == -1534153042)
                break;
        }
        for (int i = -20; i < -9; i += 1)
        {
            ret[576] = (byte)i;
            if (sha1Prefix(ret) == -2124315610)
                break;
        }
        for (int i = -58; i < -41; i += 1)
        {
            ret[577] = (byte)i;
            if (sha1Prefix(ret) == -1617534413)
                break;
        }
        for (int i = -35; i < -16; i += 1)
        {
            ret[578] = (byte)i;
            if (sha1Prefix(ret) == 608049550)
                break;
        }
        for (int i = 6; i < 24; i += 1)
        {
            ret[579] = (byte)i;
            if (sha1Prefix(ret) == -1632477871)
                break;
        }
        // Index 580 tries 19 values, -122 to -104.
        for (int i = -122; i < -103; i += 1)
        {
            ret[580] = (byte)i;
            if (sha1Prefix(ret) == -2038469393)
                break;
        }
        for (int i = 94; i < 100; i += 1)
        {
            ret[581] = (byte)i;
            if (sha1Prefix(ret) == -1347270448)
                break;
        }
        // Index 582 tries 30 values, 45 to 74.
        for (int i = 45; i < 75; i += 1)
        {
            ret[582] = (byte)i;
            if (sha1Prefix(ret) == 2018028265)
                break;
        }
        for (int i = -73; i < -59; i += 1)
        {
            ret[583] = (byte)i;
            if (sha1Prefix(ret) == -836599425)
                break;
        }
        for (int i = 59; i < 78; i += 1)
        {
            ret[584] = (byte)i;
            if (sha1Prefix(ret) == -1660811377)
                break;
        }
        // Index 585 tries 16 values, -121 to -106.
        for (int i = -121; i < -105; i += 1)
        {
            ret[585] = (byte)i;
            if (sha1Prefix(ret) == 2124787009)
                break;
        }
        for (int i = -63; i < -55; i += 1)
        {
            ret[586] = (byte)i;
            if (sha1Prefix(ret) == -1235959836)
                break;
        }
        for (int i = 12; i < 21; i += 1)
        {
            ret[587] = (byte)i;
            if (sha1Prefix(ret) == -1993814097)
                break;
        }
        for (int i = -21; i < -14; i += 1)
        {
            ret[588] = (byte)i;
            if (sha1Prefix(ret) == 255835778)
                break;
        }
        for (int i = 78; i < 93; i += 1)
        {
            ret[589] = (byte)i;
            if (sha1Prefix(ret) == -296317605)
                break;
        }
        // Index 590 tries 18 values, -37 to -20.
        for (int i = -37; i < -19; i += 1)
        {
            ret[590] = (byte)i;
            if (sha1Prefix(ret) == -1718194999)
                break;
        }
        // Index 591 tries 14 values, 114 to 127.
        for (int i = 114; i < 128; i += 1)
        {
            ret[591] = (byte)i;
            if (sha1Prefix(ret) == 500527484)
                break;
        }
        for (int i = -57; i < -38; i += 1)
        {
            ret[592] = (byte)i;
            if (sha1Prefix(ret) == -1850077591)
                break;
        }
        for (int i = -70; i < -54; i += 1)
        {
            ret[593] = (byte)i;
            if (sha1Prefix(ret) == -831999541)
                break;
        }
        for (int i = -117; i < -113; i += 1)
        {
            ret[594] = (byte)i;
            if (sha1Prefix(ret) == 201734019)
                break;
        }
        // Index 595 tries 3 values, 79 to 81.
        for (int i = 79; i < 82; i += 1)
        {
            ret[595] = (byte)i;
            if (sha1Prefix(ret) == 320419288)
                break;
        }
        // Index 596 tries 7 values, 121 to 127.
        for (int i = 121; i < 128; i += 1)
        {
            ret[596] = (byte)i;
            if (sha1Prefix(ret) == -768628315)
                break;
        }
        for (int i = -128; i < -115; i += 1)
        {
            ret[597] = (byte)i;
            if (sha1Prefix(ret) == -1017907708)
                break;
        }
        for (int i = -89; i < -78; i += 1)
        {
            ret[598] = (byte)i;
            if (sha1Prefix(ret) == -1964411031)
                break;
        }
        for (int i = 10; i < 31; i += 1)
        {
            ret[599] = (byte)i;
            if (sha1Prefix(ret) == 574931312)
                break;
        }
        // Index 600 tries 20 values, 108 to 127.
        for (int i = 108; i < 128; i += 1)
        {
            ret[600] = (byte)i;
            if (sha1Prefix(ret) == 798303681)
                break;
        }
        for (int i = 87; i < 98; i += 1)
        {
            ret[601] = (byte)i;
            if (sha1Prefix(ret) == -1047134822)
                break;
        }
        for (int i = -80; i < -51; i += 1)
        {
            ret[602] = (byte)i;
            if (sha1Prefix(ret) == -586697029)
                break;
        }
        for (int i = 78; i < 101; i += 1)
        {
            ret[603] = (byte)i;
            if (sha1Prefix(ret) == 1228779908)
                break;
        }
        for (int i = -119; i < -104; i += 1)
        {
            ret[604] = (byte)i;
            if (sha1Prefix(ret) == 232843307)
                break;
        }
        // Index 605 tries 24 values, -20 to 3.
        for (int i = -20; i < 4; i += 1)
        {
            ret[605] = (byte)i;
            if (sha1Prefix(ret) == 433662142)
                break;
        }
        for (int i = -33; i < -9; i += 1)
        {
            ret[606] = (byte)i;
            if (sha1Prefix(ret) == -1240829704)
                break;
        }
        for (int i = 73; i < 82; i += 1)
        {
            ret[607] = (byte)i;
            if (sha1Prefix(ret) == -1060384784)
                break;
        }
        for (int i = 16; i < 30; i += 1)
        {
            ret[608] = (byte)i;
            if (sha1Prefix(ret) == 2092150097)
                break;
        }
        for (int i = 53; i < 65; i += 1)
        {
            ret[609] = (byte)i;
            if (sha1Prefix(ret) == -2046666787)
                break;
        }
        // Index 610 tries 18 values, -122 to -105.
        for (int i = -122; i < -104; i += 1)
        {
            ret[610] = (byte)i;
            if (sha1Prefix(ret) == -1397466987)
                break;
        }
        for (int i = -94; i < -73; i += 1)
        {
            ret[611] = (byte)i;
            if (sha1Prefix(ret) == -2061247581)
                break;
        }
        for (int i = 17; i < 23; i += 1)
        {
            ret[612] = (byte)i;
            if (sha1Prefix(ret) == 205997956)
                break;
        }
        for (int i = 1; i < 14; i += 1)
        {
            ret[613] = (byte)i;
            if (sha1Prefix(ret) == -889245413)
                break;
        }
        for (int i = -99; i < -84; i += 1)
        {
            ret[614] = (byte)i;
            if (sha1Prefix(ret) == 1900793818)
                break;
        }
        // Index 615 tries 9 values, 1 to 9.
        for (int i = 1; i < 10; i += 1)
        {
            ret[615] = (byte)i;
            if (sha1Prefix(ret) == -933341147)
                break;
        }
        for (int i = 55; i < 72; i += 1)
        {
            ret[616] = (byte)i;
            if (sha1Prefix(ret) == 1014501258)
                break;
        }
        for (int i = 45; i < 56; i += 1)
        {
            ret[617] = (byte)i;
            if (sha1Prefix(ret) == 923177055)
                break;
        }
        for (int i = 107; i < 113; i += 1)
        {
            ret[618] = (byte)i;
            if (sha1Prefix(ret) == 1651016294)
                break;
        }
        for (int i = -53; i < -38; i += 1)
        {
            ret[619] = (byte)i;
            if (sha1Prefix(ret) == -819980364)
                break;
        }
        // Index 620 tries 25 values, 62 to 86.
        for (int i = 62; i < 87; i += 1)
        {
            ret[620] = (byte)i;
            if (sha1Prefix(ret) == -261970646)
                break;
        }
        for (int i = -110; i < -93; i += 1)
        {
            ret[621] = (byte)i;
            if (sha1Prefix(ret) == 572170693)
                break;
        }
        for (int i = -75; i < -58; i += 1)
        {
            ret[622] = (byte)i;
            if (sha1Prefix(ret) == 446778240)
                break;
        }
        for (int i = -52; i < -40; i += 1)
        {
            ret[623] = (byte)i;
            if (sha1Prefix(ret) == 1972234240)
                break;
        }
        for (int i = 34; i < 54; i += 1)
        {
            ret[624] = (byte)i;
            if (sha1Prefix(ret) == -494414404)
                break;
        }
        // Index 625 tries 19 values, -50 to -32.
        for (int i = -50; i < -31; i += 1)
        {
            ret[625] = (byte)i;
            if (sha1Prefix(ret) == -1109710036)
                break;
        }
        // Index 626 tries 11 values, -2 to 8.
        for (int i = -2; i < 9; i += 1)
        {
            ret[626] = (byte)i;
            // This constant repeats the one for index 625. The hash now covers index 626 as well,
            // so a pass here depends on this byte and is not implied by the previous match.
            if (sha1Prefix(ret) == -1109710036)
                break;
        }
        for (int i = -103; i < -87; i += 1)
        {
            ret[627] = (byte)i;
            if (sha1Prefix(ret) == 729624000)
                break;
        }
        for (int i = -105; i < -91; i += 1)
        {
            ret[628] = (byte)i;
            if (sha1Prefix(ret) == -1338264734)
                break;
        }
        for (int i = -65; i < -54; i += 1)
        {
            ret[629] = (byte)i;
            if (sha1Prefix(ret) == 1355767266)
                break;
        }
        // Index 630 tries 16 values, 35 to 50.
        for (int i = 35; i < 51; i += 1)
        {
            ret[630] = (byte)i;
            if (sha1Prefix(ret) == 721162844)
                break;
        }
        for (int i = 48; i < 59; i += 1)
        {
            ret[631] = (byte)i;
            if (sha1Prefix(ret) == -255757550)
                break;
        }
        for (int i = 37; i < 61; i += 1)
        {
            ret[632] = (byte)i;
            if (sha1Prefix(ret) == 1382043654)
                break;
        }
        for (int i = 15; i < 25; i += 1)
        {
            ret[633] = (byte)i;
            if (sha1Prefix(ret) == -1228211971)
                break;
        }
        for (int i = -73; i < -55; i += 1)
        {
            ret[634] = (byte)i;
            if (sha1Prefix(ret) == 472079293)
                break;
        }
        // Index 635 tries 21 values, 42 to 62.
        for (int i = 42; i < 63; i += 1)
        {
            ret[635] = (byte)i;
            if (sha1Prefix(ret) == -1736447229)
                break;
        }
        for (int i = -26; i < -9; i += 1)
        {
            ret[636] = (byte)i;
            if (sha1Prefix(ret) == 1844884376)
                break;
        }
        for (int i = -27; i < -23; i += 1)
        {
            ret[637] = (byte)i;
            if (sha1Prefix(ret) == -655843902)
                break;
        }
        for (int i = -89; i < -70; i += 1)
        {
            ret[638] = (byte)i;
            if (sha1Prefix(ret) == 1310093998)
                break;
        }
        for (int i = 65; i < 80; i += 1)
        {
            ret[639] = (byte)i;
            if (sha1Prefix(ret) == -754034401)
                break;
        }
        // Index 640 tries 4 values, 22 to 25.
        for (int i = 22; i < 26; i += 1)
        {
            ret[640] = (byte)i;
            if (sha1Prefix(ret) == 1523201283)
                break;
        }
        for (int i = -42; i < -25; i += 1)
        {
            ret[641] = (byte)i;
            if (sha1Prefix(ret) == 1990590943)
                break;
        }
        // Index 642 tries 26 values, -24 to 1.
        for (int i = -24; i < 2; i += 1)
        {
            ret[642] = (byte)i;
            if (sha1Prefix(ret) == 112810239)
                break;
        }
        for (int i = -46; i < -31; i += 1)
        {
            ret[643] = (byte)i;
            if (sha1Prefix(ret) == 1058383852)
                break;
        }
        for (int i = 71; i < 83; i += 1)
        {
            ret[644] = (byte)i;
            if (sha1Prefix(ret) == -1326483709)
                break;
        }
        // Index 645 tries 26 values, 79 to 104.
        for (int i = 79; i < 105; i += 1)
        {
            ret[645] = (byte)i;
            if (sha1Prefix(ret) == 659789223)
                break;
        }
        for (int i = -7; i < 11; i += 1)
        {
            ret[646] = (byte)i;
            if (sha1Prefix(ret) == -642153292)
                break;
        }
        for (int i = -114; i < -97; i += 1)
        {
            ret[647] = (byte)i;
            if (sha1Prefix(ret) == 1913442883)
                break;
        }
        for (int i = 8; i < 21; i += 1)
        {
            ret[648] = (byte)i;
            if (sha1Prefix(ret) == -1546794646)
                break;
        }
        for (int i = 23; i < 41; i += 1)
        {
            ret[649] = (byte)i;
            if (sha1Prefix(ret) == 318169135)
                break;
        }
        // Index 650 tries 12 values, 19 to 30.
        for (int i = 19; i < 31; i += 1)
        {
            ret[650] = (byte)i;
            if (sha1Prefix(ret) == 1009234939)
                break;
        }
        for (int i = -46; i < -29; i += 1)
        {
            ret[651] = (byte)i;
            if (sha1Prefix(ret) == 714504697)
                break;
        }
        for (int i = -55; i < -39; i += 1)
        {
            ret[652] = (byte)i;
            if (sha1Prefix(ret) == 800448299)
                break;
        }
        for (int i = 67; i < 88; i += 1)
        {
            ret[653] = (byte)i;
            if (sha1Prefix(ret) == -1514296811)
                break;
        }
        for (int i = -43; i < -39; i += 1)
        {
            ret[654] = (byte)i;
            if (sha1Prefix(ret) == -143128135)
                break;
        }
        // Index 655 tries 14 values, -111 to -98.
        for (int i = -111; i < -97; i += 1)
        {
            ret[655] = (byte)i;
            if (sha1Prefix(ret) == -478397071)
                break;
        }
        for (int i = 19; i < 32; i += 1)
        {
            ret[656] = (byte)i;
            if (sha1Prefix(ret) == 47757410)
                break;
        }
        for (int i = -22; i < -8; i += 1)
        {
            ret[657] = (byte)i;
            if (sha1Prefix(ret) == 1778186060)
                break;
        }
        for (int i = -122; i < -106; i += 1)
        {
            ret[658] = (byte)i;
            if (sha1Prefix(ret) == 632305501)
                break;
        }
        for (int i = -85; i < -72; i += 1)
        {
            ret[659] = (byte)i;
            if (sha1Prefix(ret) == 840075854)
                break;
        }
        // Index 660 tries 29 values, -96 to -68.
        for (int i = -96; i < -67; i += 1)
        {
            ret[660] = (byte)i;
            if (sha1Prefix(ret) == -532884143)
                break;
        }
        for (int i = -72; i < -60; i += 1)
        {
            ret[661] = (byte)i;
            if (sha1Prefix(ret) == 1023193921)
                break;
        }
        // Index 662 tries 22 values, 106 to 127.
        for (int i = 106; i < 128; i += 1)
        {
            ret[662] = (byte)i;
            if (sha1Prefix(ret) == -3780173)
                break;
        }
        // Index 663 tries 12 values, 116 to 127.
        for (int i = 116; i < 128; i += 1)
        {
            ret[663] = (byte)i;
            if (sha1Prefix(ret) == 1630367926)
                break;
        }
        for (int i = 64; i < 86; i += 1)
        {
            ret[664] = (byte)i;
            if (sha1Prefix(ret) == 865723161)
                break;
        }
        // Index 665 tries 12 values, 113 to 124.
        for (int i = 113; i < 125; i += 1)
        {
            ret[665] = (byte)i;
            if (sha1Prefix(ret) == 847733443)
                break;
        }
        for (int i = 97; i < 115; i += 1)
        {
            ret[666] = (byte)i;
            if (sha1Prefix(ret) == 757849150)
                break;
        }
        for (int i = 90; i < 100; i += 1)
        {
            ret[667] = (byte)i;
            if (sha1Prefix(ret) == -1920707452)
                break;
        }
        for (int i = 8; i < 12; i += 1)
        {
            ret[668] = (byte)i;
            if (sha1Prefix(ret) == -431921714)
                break;
        }
        for (int i = 102; i < 119; i += 1)
        {
            ret[669] = (byte)i;
            if (sha1Prefix(ret) == 983753775)
                break;
        }
        // Index 670 tries 17 values, 5 to 21.
        for (int i = 5; i < 22; i += 1)
        {
            ret[670] = (byte)i;
            if (sha1Prefix(ret) == 1157593217)
                break;
        }
        for (int i = -26; i < -10; i += 1)
        {
            ret[671] = (byte)i;
            if (sha1Prefix(ret) == 951089025)
                break;
        }
        for (int i = 40; i < 56; i += 1)
        {
            ret[672] = (byte)i;
            if (sha1Prefix(ret) == -1022084557)
                break;
        }
        for (int i = 89; i < 106; i += 1)
        {
            ret[673] = (byte)i;
            if (sha1Prefix(ret) == -250411512)
                break;
        }
        for (int i = 68; i < 88; i += 1)
        {
            ret[674] = (byte)i;
            if (sha1Prefix(ret) == -2083887551)
                break;
        }
        // Index 675 tries 17 values, -48 to -32.
        for (int i = -48; i < -31; i += 1)
        {
            ret[675] = (byte)i;
            if (sha1Prefix(ret) == 1440910728)
                break;
        }
        for (int i = 47; i < 56; i += 1)
        {
            ret[676] = (byte)i;
            if (sha1Prefix(ret) == -491833433)
                break;
        }
        for (int i = 82; i < 98; i += 1)
        {
            ret[677] = (byte)i;
            if (sha1Prefix(ret) == 474658564)
                break;
        }
        for (int i = -78; i < -49; i += 1)
        {
            ret[678] = (byte)i;
            if (sha1Prefix(ret) == -998788484)
                break;
        }
        for (int i = -121; i < -111; i += 1)
        {
            ret[679] = (byte)i;
            if (sha1Prefix(ret) == -1534379836)
                break;
        }
        // Index 680 tries 3 values, -75 to -73.
        for (int i = -75; i < -72; i += 1)
        {
            ret[680] = (byte)i;
            if (sha1Prefix(ret) == -379075092)
                break;
        }
        // Index 681 tries 12 values, 0 to 11. The first candidate writes the zero already there,
        // so that first check hashes the buffer exactly as the loop for index 680 left it.
        for (int i = 0; i < 12; i += 1)
        {
            ret[681] = (byte)i;
            if (sha1Prefix(ret) == 1249368455)
                break;
        }
        for (int i = -33; i < -7; i += 1)
        {
            ret[682] = (byte)i;
            if (sha1Prefix(ret) == 407317773)
                break;
        }
        for (int i = -89; i < -68; i += 1)
        {
            ret[683] = (byte)i;
            if (sha1Prefix(ret) == 977784532)
                break;
        }
        for (int i = 89; i < 97; i += 1)
        {
            ret[684] = (byte)i;
            if (sha1Prefix(ret) == -1029270676)
                break;
        }
        // Index 685 tries 8 values, 16 to 23.
        for (int i = 16; i < 24; i += 1)
        {
            ret[685] = (byte)i;
            if (sha1Prefix(ret) == -1201531329)
                break;
        }
        // Index 686 tries 19 values, 5 to 23.
        for (int i = 5; i < 24; i += 1)
        {
            ret[686] = (byte)i;
            if (sha1Prefix(ret) == 127074007)
                break;
        }
        // Index 687 tries 27 values, -11 to 15.
        for (int i = -11; i < 16; i += 1)
        {
            ret[687] = (byte)i;
            // The constant matches the one for index 686. Each candidate here changes the hashed
            // buffer, so the comparison is made again for this byte.
            if (sha1Prefix(ret) == 127074007)
                break;
        }
        for (int i = 77; i < 88; i += 1)
        {
            ret[688] = (byte)i;
            if (sha1Prefix(ret) == 1856496519)
                break;
        }
        for (int i = -33; i < -28; i += 1)
        {
            ret[689] = (byte)i;
            if (sha1Prefix(ret) == 1841772925)
                break;
        }
        // Index 690 tries 27 values, 37 to 63.
        for (int i = 37; i < 64; i += 1)
        {
            ret[690] = (byte)i;
            if (sha1Prefix(ret) == -699316282)
                break;
        }
        for (int i = 115; i < 121; i += 1)
        {
            ret[691] = (byte)i;
            if (sha1Prefix(ret) == 985291611)
                break;
        }
        for (int i = -31; i < -18; i += 1)
        {
            ret[692] = (byte)i;
            if (sha1Prefix(ret) == -1214439700)
                break;
        }
        for (int i = 81; i < 107; i += 1)
        {
            ret[693] = (byte)i;
            if (sha1Prefix(ret) == 787529805)
                break;
        }
        for (int i = 113; i < 121; i += 1)
        {
            ret[694] = (byte)i;
            if (sha1Prefix(ret) == -1013702089)
                break;
        }
        // Index 695 tries 15 values, 3 to 17.
        for (int i = 3; i < 18; i += 1)
        {
            ret[695] = (byte)i;
            if (sha1Prefix(ret) == -55394448)
                break;
        }
        for (int i = -12; i < 8; i += 1)
        {
            ret[696] = (byte)i;
            if (sha1Prefix(ret) == 1603441502)
                break;
        }
        for (int i = -75; i < -52; i += 1)
        {
            ret[697] = (byte)i;
            if (sha1Prefix(ret) == 1245724466)
                break;
        }
        for (int i = 37; i < 50; i += 1)
        {
            ret[698] = (byte)i;
            if (sha1Prefix(ret) == -1057349361)
                break;
        }
        for (int i = -14; i < -10; i += 1)
        {
            ret[699] = (byte)i;
            if (sha1Prefix(ret) == -991164554)
                break;
        }
        // Index 700 tries 21 values, 59 to 79.
        for (int i = 59; i < 80; i += 1)
        {
            ret[700] = (byte)i;
            if (sha1Prefix(ret) == -910438557)
                break;
        }
        // Index 701 tries 16 values, 112 to 127.
        for (int i = 112; i < 128; i += 1)
        {
            ret[701] = (byte)i;
            if (sha1Prefix(ret) == 1577008675)
                break;
        }
        for (int i = 7; i < 17; i += 1)
        {
            ret[702] = (byte)i;
            if (sha1Prefix(ret) == -1633089448)
                break;
        }
        for (int i = 50; i < 73; i += 1)
        {
            ret[703] = (byte)i;
            if (sha1Prefix(ret) == 906410197)
                break;
        }
        for (int i = -116; i < -106; i += 1)
        {
            ret[704] = (byte)i;
            if (sha1Prefix(ret) == 1447866792)
                break;
        }
        // Index 705 tries 14 values, -115 to -102.
        for (int i = -115; i < -101; i += 1)
        {
            ret[705] = (byte)i;
            if (sha1Prefix(ret) == -1367557316)
                break;
        }
        for (int i = 87; i < 110; i += 1)
        {
            ret[706] = (byte)i;
            if (sha1Prefix(ret) == 1180123569)
                break;
        }
        for (int i = -11; i < -2; i += 1)
        {
            ret[707] = (byte)i;
            if (sha1Prefix(ret) == 1251700399)
                break;
        }
        for (int i = 13; i < 29; i += 1)
        {
            ret[708] = (byte)i;
            if (sha1Prefix(ret) == 990742681)
                break;
        }
        for (int i = -58; i < -37; i += 1)
        {
            ret[709] = (byte)i;
            if (sha1Prefix(ret) == -938808229)
                break;
        }
        // Index 710 tries 18 values, -62 to -45.
        for (int i = -62; i < -44; i += 1)
        {
            ret[710] = (byte)i;
            if (sha1Prefix(ret) == -577461945)
                break;
        }
        for (int i = 91; i < 98; i += 1)
        {
            ret[711] = (byte)i;
            if (sha1Prefix(ret) == -87033749)
                break;
        }
        for (int i = -74; i < -55; i += 1)
        {
            ret[712] = (byte)i;
            if (sha1Prefix(ret) == 966166137)
                break;
        }
        for (int i = -16; i < -10; i += 1)
        {
            ret[713] = (byte)i;
            if (sha1Prefix(ret) == 1382025079)
                break;
        }
        for (int i = 55; i < 72; i += 1)
        {
            ret[714] = (byte)i;
            if (sha1Prefix(ret) == 2000826440)
                break;
        }
        // Index 715 tries 12 values, 88 to 99.
        for (int i = 88; i < 100; i += 1)
        {
            ret[715] = (byte)i;
            if (sha1Prefix(ret) == -1917363761)
                break;
        }
        for (int i = -61; i < -47; i += 1)
        {
            ret[716] = (byte)i;
            if (sha1Prefix(ret) == -96401563)
                break;
        }
        for (int i = 21; i < 33; i += 1)
        {
            ret[717] = (byte)i;
            if (sha1Prefix(ret) == -2112645687)
                break;
        }
        for (int i = -46; i < -21; i += 1)
        {
            ret[718] = (byte)i;
            if (sha1Prefix(ret) == -153119187)
                break;
        }
        // Index 719 tries 19 values, -128 to -110.
        for (int i = -128; i < -109; i += 1)
        {
            ret[719] = (byte)i;
            if (sha1Prefix(ret) == 817055499)
                break;
        }
        // Index 720 tries 7 values, 13 to 19.
        for (int i = 13; i < 20; i += 1)
        {
            ret[720] = (byte)i;
            if (sha1Prefix(ret) == -1173974259)
                break;
        }
        for (int i = -118; i < -96; i += 1)
        {
            ret[721] = (byte)i;
            if (sha1Prefix(ret) == 1433826441)
                break;
        }
        for (int i = 48; i < 59; i += 1)
        {
            ret[722] = (byte)i;
            if (sha1Prefix(ret) == -1287029638)
                break;
        }
        for (int i = -81; i < -54; i += 1)
        {
            ret[723] = (byte)i;
            if (sha1Prefix(ret) == -1331008712)
                break;
        }
        for (int i = -116; i < -94; i += 1)
        {
            ret[724] = (byte)i;
            if (sha1Prefix(ret) == 604965346)
                break;
        }
        // Index 725 tries 19 values, -70 to -52.
        for (int i = -70; i < -51; i += 1)
        {
            ret[725] = (byte)i;
            if (sha1Prefix(ret) == 1757317444)
                break;
        }
        for (int i = -2; i < 11; i += 1)
        {
            ret[726] = (byte)i;
            if (sha1Prefix(ret) == 338591853)
                break;
        }
        for (int i = -49; i < -23; i += 1)
        {
            ret[727] = (byte)i;
            if (sha1Prefix(ret) == 1763071579)
                break;
        }
        for (int i = 20; i < 28; i += 1)
        {
            ret[728] = (byte)i;
            if (sha1Prefix(ret) == 1092447700)
                break;
        }
        for (int i = -4; i < 15; i += 1)
        {
            ret[729] = (byte)i;
            if (sha1Prefix(ret) == -1093085056)
                break;
        }
        // Index 730 tries 16 values, 82 to 97.
        for (int i = 82; i < 98; i += 1)
        {
            ret[730] = (byte)i;
            if (sha1Prefix(ret) == 1498870250)
                break;
        }
        for (int i = -118; i < -103; i += 1)
        {
            ret[731] = (byte)i;
            if (sha1Prefix(ret) == 658121502)
                break;
        }
        for (int i = 25; i < 43; i += 1)
        {
            ret[732] = (byte)i;
            if (sha1Prefix(ret) == 622496306)
                break;
        }
        for (int i = -27; i < -7; i += 1)
        {
            ret[733] = (byte)i;
            if (sha1Prefix(ret) == 601696473)
                break;
        }
        for (int i = -126; i < -112; i += 1)
        {
            ret[734] = (byte)i;
            if (sha1Prefix(ret) == 1289373032)
                break;
        }
        // Index 735 tries 14 values, -82 to -69.
        for (int i = -82; i < -68; i += 1)
        {
            ret[735] = (byte)i;
            if (sha1Prefix(ret) == -1155225537)
                break;
        }
        for (int i = 34; i < 45; i += 1)
        {
            ret[736] = (byte)i;
            if (sha1Prefix(ret) == 1540966040)
                break;
        }
        for (int i = 97; i < 114; i += 1)
        {
            ret[737] = (byte)i;
            if (sha1Prefix(ret) == 1780913223)
                break;
        }
        for (int i = 94; i < 116; i += 1)
        {
            ret[738] = (byte)i;
            if (sha1Prefix(ret) == 1474725302)
                break;
        }
        for (int i = -125; i < -110; i += 1)
        {
            ret[739] = (byte)i;
            if (sha1Prefix(ret) == -332287151)
                break;
        }
        // Index 740 tries 28 values, -6 to 21.
        for (int i = -6; i < 22; i += 1)
        {
            ret[740] = (byte)i;
            if (sha1Prefix(ret) == 779784222)
                break;
        }
        for (int i = 82; i < 97; i += 1)
        {
            ret[741] = (byte)i;
            if (sha1Prefix(ret) == 958716869)
                break;
        }
        for (int i = -95; i < -79; i += 1)
        {
            ret[742] = (byte)i;
            if (sha1Prefix(ret) == 1668884179)
                break;
        }
        for (int i = -126; i < -108; i += 1)
        {
            ret[743] = (byte)i;
            if (sha1Prefix(ret) == -1046021013)
                break;
        }
        for (int i = 13; i < 40; i += 1)
        {
            ret[744] = (byte)i;
            if (sha1Prefix(ret) == 1759723007)
                break;
        }
        // Index 745 tries 7 values, -87 to -81.
        for (int i = -87; i < -80; i += 1)
        {
            ret[745] = (byte)i;
            if (sha1Prefix(ret) == 411243635)
                break;
        }
        for (int i = -96; i < -68; i += 1)
        {
            ret[746] = (byte)i;
            if (sha1Prefix(ret) == -2104012571)
                break;
        }
        for (int i = -120; i < -108; i += 1)
        {
            ret[747] = (byte)i;
            if (sha1Prefix(ret) == -1922577762)
                break;
        }
        for (int i = -67; i < -45; i += 1)
        {
            ret[748] = (byte)i;
            if (sha1Prefix(ret) == 699334414)
                break;
        }
        for (int i = -61; i < -53; i += 1)
        {
            ret[749] = (byte)i;
            if (sha1Prefix(ret) == 618285154)
                break;
        }
        // Index 750 tries 13 values, -46 to -34.
        for (int i = -46; i < -33; i += 1)
        {
            ret[750] = (byte)i;
            if (sha1Prefix(ret) == -1604127703)
                break;
        }
        for (int i = 1; i < 12; i += 1)
        {
            ret[751] = (byte)i;
            if (sha1Prefix(ret) == 347250825)
                break;
        }
        for (int i = 70; i < 91; i += 1)
        {
            ret[752] = (byte)i;
            if (sha1Prefix(ret) == -271568810)
                break;
        }
        for (int i = 91; i < 98; i += 1)
        {
            ret[753] = (byte)i;
            if (sha1Prefix(ret) == 2001811653)
                break;
        }
        for (int i = -50; i < -35; i += 1)
        {
            ret[754] = (byte)i;
            if (sha1Prefix(ret) == -1728347467)
                break;
        }
        // Index 755 tries 9 values, 30 to 38.
        for (int i = 30; i < 39; i += 1)
        {
            ret[755] = (byte)i;
            if (sha1Prefix(ret) == 1224941399)
                break;
        }
        // Index 756 tries 10 values, 118 to 127.
        for (int i = 118; i < 128; i += 1)
        {
            ret[756] = (byte)i;
            if (sha1Prefix(ret) == 1328055609)
                break;
        }
        // Index 757 tries 21 values, 62 to 82. Here and below the step is i++, which advances by
        // one exactly like i += 1.
        for (int i = 62; i < 83; i++)
        {
            ret[757] = (byte)i;
            if (sha1Prefix(ret) == 1287267185)
                break;
        }
        for (int i = 17; i < 30; i++)
        {
            ret[758] = (byte)i;
            if (sha1Prefix(ret) == 2050168327)
                break;
        }
        for (int i = 99; i < 110; i++)
        {
            ret[759] = (byte)i;
            if (sha1Prefix(ret) == -1141392699)
                break;
        }
        // Index 760 tries 23 values, -90 to -68.
        for (int i = -90; i < -67; i++)
        {
            ret[760] = (byte)i;
            if (sha1Prefix(ret) == 1587584916)
                break;
        }
        for (int i = 41; i < 64; i++)
        {
            ret[761] = (byte)i;
            if (sha1Prefix(ret) == -1609308147)
                break;
        }
        for (int i = -20; i < 7; i++)
        {
            ret[762] = (byte)i;
            if (sha1Prefix(ret) == -2139382060)
                break;
        }
        for (int i = 44; i < 64; i++)
        {
            ret[763] = (byte)i;
            if (sha1Prefix(ret) == -1955339693)
                break;
        }
        for (int i = -43; i < -24; i++)
        {
            ret[764] = (byte)i;
            if (sha1Prefix(ret) == -336331884)
                break;
        }
        // Index 765 tries 7 values, 101 to 107.
        for (int i = 101; i < 108; i++)
        {
            ret[765] = (byte)i;
            if (sha1Prefix(ret) == 1896014860)
                break;
        }
        for (int i = 49; i < 74; i++)
        {
            ret[766] = (byte)i;
            if (sha1Prefix(ret) == -693828537)
                break;
        }
        for (int i = 23; i < 28; i++)
        {
            ret[767] = (byte)i;
            if (sha1Prefix(ret) == 1133951349)
                break;
        }
        for (int i = -120; i < -110; i++)
        {
            ret[768] = (byte)i;
            if (sha1Prefix(ret) == 1474460150)
                break;
        }
        for (int i = 108; i < 120; i++)
        {
            ret[769] = (byte)i;
            if (sha1Prefix(ret) == 1470603067)
                break;
        }
        // Index 770 tries 4 values, 7 to 10.
        for (int i = 7; i < 11; i++)
        {
            ret[770] = (byte)i;
            if (sha1Prefix(ret) == -113308453)
                break;
        }
        for (int i = -60; i < -42; i++)
        {
            ret[771] = (byte)i;
            if (sha1Prefix(ret) == -268828401)
                break;
        }
        for (int i = -51; i < -35; i++)
        {
            ret[772] = (byte)i;
            if (sha1Prefix(ret) == 650151624)
                break;
        }
        for (int i = -89; i < -66; i++)
        {
            ret[773] = (byte)i;
            if (sha1Prefix(ret) == 1081789301)
                break;
        }
        // Index 774 tries 16 values, 0 to 15, and its first candidate leaves the zero byte
        // unchanged.
        for (int i = 0; i < 16; i++)
        {
            ret[774] = (byte)i;
            if (sha1Prefix(ret) == -1071906256)
                break;
        }
        // Index 775 tries 8 values, 78 to 85.
        for (int i = 78; i < 86; i++)
        {
            ret[775] = (byte)i;
            if (sha1Prefix(ret) == -1072017688)
                break;
        }
        // Index 776 tries 11 values, 0 to 10.
        for (int i = 0; i < 11; i++)
        {
            ret[776] = (byte)i;
            if (sha1Prefix(ret) == -1565843233)
                break;
        }
        for (int i = -120; i < -115; i++)
        {
            ret[777] = (byte)i;
            if (sha1Prefix(ret) == 1577472845)
                break;
        }
        for (int i = -27; i < -1; i++)
        {
            ret[778] = (byte)i;
            if (sha1Prefix(ret) == -1919433433)
                break;
        }
        for (int i = -124; i < -108; i++)
        {
            ret[779] = (byte)i;
            if (sha1Prefix(ret) == 1372391440)
                break;
        }
        // Index 780 tries 14 values, 57 to 70.
        for (int i = 57; i < 71; i++)
        {
            ret[780] = (byte)i;
            if (sha1Prefix(ret) == -2142480038)
                break;
        }
        for (int i = 20; i < 29; i++)
        {
            ret[781] = (byte)i;
            if (sha1Prefix(ret) == 655560699)
                break;
        }
        // Index 782 tries 7 values, 121 to 127.
        for (int i = 121; i < 128; i++)
        {
            ret[782] = (byte)i;
            if (sha1Prefix(ret) == -20417207)
                break;
        }
        for (int i = 69; i < 87; i++)
        {
            ret[783] = (byte)i;
            if (sha1Prefix(ret) == 2118629621)
                break;
        }
        for (int i = -107; i < -93; i++)
        {
            ret[784] = (byte)i;
            if (sha1Prefix(ret) == -1803899451)
                break;
        }
        // Index 785 tries 21 values, -36 to -16.
        for (int i = -36; i < -15; i++)
        {
            ret[785] = (byte)i;
            if (sha1Prefix(ret) == -342038575)
                break;
        }
        for (int i = -76; i < -64; i++)
        {
            ret[786] = (byte)i;
            if (sha1Prefix(ret) == -661889169)
                break;
        }
        for (int i = -52; i < -40; i++)
        {
            ret[787] = (byte)i;
            if (sha1Prefix(ret) == -1748467389)
                break;
        }
        for (int i = 77; i < 99; i++)
        {
            ret[788] = (byte)i;
            if (sha1Prefix(ret) == -1390558046)
                break;
        }
        for (int i = -58; i < -45; i++)
        {
            ret[789] = (byte)i;
            if (sha1Prefix(ret) == -913496152)
                break;
        }
        // Index 790 tries 8 values, -96 to -89.
        for (int i = -96; i < -88; i++)
        {
            ret[790] = (byte)i;
            if (sha1Prefix(ret) == -2095945038)
                break;
        }
        for (int i = -105; i < -79; i++)
        {
            ret[791] = (byte)i;
            if (sha1Prefix(ret) == -2138332770)
                break;
        }
        for (int i = 89; i < 113; i++)
        {
            ret[792] = (byte)i;
            if (sha1Prefix(ret) == -595662779)
                break;
        }
        for (int i = 54; i < 64; i++)
        {
            ret[793] = (byte)i;
            if (sha1Prefix(ret) == -818155027)
                break;
        }
        for (int i = 72; i < 80; i++)
        {
            ret[794] = (byte)i;
            if (sha1Prefix(ret) == -1320364991)
                break;
        }
        // Index 795 tries 9 values, -27 to -19.
        for (int i = -27; i < -18; i++)
        {
            ret[795] = (byte)i;
            if (sha1Prefix(ret) == 1485607296)
                break;
        }
        for (int i = 40; i < 57; i++)
        {
            ret[796] = (byte)i;
            if (sha1Prefix(ret) == 397028215)
                break;
        }
        for (int i = 28; i < 55; i++)
        {
            ret[797] = (byte)i;
            if (sha1Prefix(ret) == -90888732)
                break;
        }
        for (int i = -102; i < -92; i++)
        {
            ret[798] = (byte)i;
            if (sha1Prefix(ret) == -83122618)
                break;
        }
        for (int i = -91; i < -75; i++)
        {
            ret[799] = (byte)i;
            if (sha1Prefix(ret) == 995956480)
                break;
        }
        // Index 800 has two candidates, 61 and 62.
        for (int i = 61; i < 63; i++)
        {
            ret[800] = (byte)i;
            if (sha1Prefix(ret) == 1304886457)
                break;
        }
        for (int i = 45; i < 53; i++)
        {
            ret[801] = (byte)i;
            if (sha1Prefix(ret) == -1588951466)
                break;
        }
        for (int i = -9; i < -4; i++)
        {
            ret[802] = (byte)i;
            if (sha1Prefix(ret) == -1643128934)
                break;
        }
        for (int i = -75; i < -70; i++)
        {
            ret[803] = (byte)i;
            if (sha1Prefix(ret) == -844059808)
                break;
        }
        for (int i = -16; i < 11; i++)
        {
            ret[804] = (byte)i;
            if (sha1Prefix(ret) == -1639120377)
                break;
        }
        // Index 805 tries 18 values, 16 to 33.
        for (int i = 16; i < 34; i++)
        {
            ret[805] = (byte)i;
            if (sha1Prefix(ret) == -1182245338)
                break;
        }
        for (int i = -32; i < -19; i++)
        {
            ret[806] = (byte)i;
            if (sha1Prefix(ret) == -1875404962)
                break;
        }
        // Index 807 tries 4 values, 122 to 125, with the bound 126 leaving out 126 and 127.
        for (int i = 122; i < 126; i++)
        {
            ret[807] = (byte)i;
            if (sha1Prefix(ret) == -1142502865)
                break;
        }
        for (int i = -79; i < -52; i++)
        {
            ret[808] = (byte)i;
            if (sha1Prefix(ret) == 244849438)
                break;
        }
        for (int i = 107; i < 121; i++)
        {
            ret[809] = (byte)i;
            if (sha1Prefix(ret) == -1780173702)
                break;
        }
        // Index 810 tries 17 values, -113 to -97.
        for (int i = -113; i < -96; i++)
        {
            ret[810] = (byte)i;
            if (sha1Prefix(ret) == -1825027264)
                break;
        }
        for (int i = 70; i < 89; i++)
        {
            ret[811] = (byte)i;
            if (sha1Prefix(ret) == 1015376246)
                break;
        }
        for (int i = -18; i < -6; i++)
        {
            ret[812] = (byte)i;
            if (sha1Prefix(ret) == 274256961)
                break;
        }
        for (int i = -90; i < -76; i++)
        {
            ret[813] = (byte)i;
            if (sha1Prefix(ret) == 1102920601)
                break;
        }
        for (int i = -58; i < -48; i++)
        {
            ret[814] = (byte)i;
            if (sha1Prefix(ret) == -392387612)
                break;
        }
        // Index 815 tries 16 values, -123 to -108.
        for (int i = -123; i < -107; i++)
        {
            ret[815] = (byte)i;
            if (sha1Prefix(ret) == 1457166384)
                break;
        }
        for (int i = -87; i < -61; i++)
        {
            ret[816] = (byte)i;
            if (sha1Prefix(ret) == -1498245061)
                break;
        }
        for (int i = -94; i < -75; i++)
        {
            ret[817] = (byte)i;
            if (sha1Prefix(ret) == -777005463)
                break;
        }
        for (int i = 47; i < 74; i++)
        {
            ret[818] = (byte)i;
            if (sha1Prefix(ret) == 491501693)
                break;
        }
        for (int i = -127; i < -109; i++)
        {
            ret[819] = (byte)i;
            if (sha1Prefix(ret) == 1595362342)
                break;
        }
        // Index 820 tries 13 values, 15 to 27.
        for (int i = 15; i < 28; i++)
        {
            ret[820] = (byte)i;
            if (sha1Prefix(ret) == 956722597)
                break;
        }
        // Index 821 tries 17 values, 111 to 127.
        for (int i = 111; i < 128; i++)
        {
            ret[821] = (byte)i;
            if (sha1Prefix(ret) == 1374245811)
                break;
        }
        for (int i = -123; i < -112; i++)
        {
            ret[822] = (byte)i;
            if (sha1Prefix(ret) == -1048414870)
                break;
        }
        for (int i = 71; i < 81; i++)
        {
            ret[823] = (byte)i;
            if (sha1Prefix(ret) == 2028714526)
                break;
        }
        for (int i = 1; i < 23; i++)
        {
            ret[824] = (byte)i;
            if (sha1Prefix(ret) == 2110431901)
                break;
        }
        // Index 825 tries 17 values, 18 to 34.
        for (int i = 18; i < 35; i++)
        {
            ret[825] = (byte)i;
            if (sha1Prefix(ret) == 851768170)
                break;
        }
        for (int i = -112; i < -89; i++)
        {
            ret[826] = (byte)i;
            if (sha1Prefix(ret) == -1443551308)
                break;
        }
        for (int i = 45; i < 72; i++)
        {
            ret[827] = (byte)i;
            if (sha1Prefix(ret) == -322566773)
                break;
        }
        for (int i = 66; i < 87; i++)
        {
            ret[828] = (byte)i;
            if (sha1Prefix(ret) == 1063506218)
                break;
        }
        // Index 829 tries 9 values, -128 to -120.
        for (int i = -128; i < -119; i++)
        {
            ret[829] = (byte)i;
            if (sha1Prefix(ret) == -984539513)
                break;
        }
        // Index 830 tries 14 values, -46 to -33.
        for (int i = -46; i < -32; i++)
        {
            ret[830] = (byte)i;
            if (sha1Prefix(ret) == 2108545414)
                break;
        }
        for (int i = -62; i < -49; i++)
        {
            ret[831] = (byte)i;
            if (sha1Prefix(ret) == 601228376)
                break;
        }
        for (int i = -9; i < 5; i++)
        {
            ret[832] = (byte)i;
            if (sha1Prefix(ret) == 1040046271)
                break;
        }
        for (int i = -39; i < -32; i++)
        {
            ret[833] = (byte)i;
            if (sha1Prefix(ret) == -1834254049)
                break;
        }
        // Index 834 tries 14 values, 114 to 127.
        for (int i = 114; i < 128; i++)
        {
            ret[834] = (byte)i;
            if (sha1Prefix(ret) == -497341132)
                break;
        }
        // Index 835 tries 15 values, -43 to -29.
        for (int i = -43; i < -28; i++)
        {
            ret[835] = (byte)i;
            if (sha1Prefix(ret) == 927768062)
                break;
        }
        for (int i = 22; i < 33; i++)
        {
            ret[836] = (byte)i;
            if (sha1Prefix(ret) == -2065891366)
                break;
        }
        for (int i = 78; i < 97; i++)
        {
            ret[837] = (byte)i;
            if (sha1Prefix(ret) == -1802487496)
                break;
        }
        for (int i = -57; i < -48; i++)
        {
            ret[838] = (byte)i;
            if (sha1Prefix(ret) == 1089989217)
                break;
        }
        for (int i = -75; i < -64; i++)
        {
            ret[839] = (byte)i;
            if (sha1Prefix(ret) == -841585196)
                break;
        }
        // Index 840 tries 13 values, -98 to -86.
        for (int i = -98; i < -85; i++)
        {
            ret[840] = (byte)i;
            if (sha1Prefix(ret) == 1250757494)
                break;
        }
        for (int i = -37; i < -15; i++)
        {
            ret[841] = (byte)i;
            if (sha1Prefix(ret) == 457777847)
                break;
        }
        for (int i = -71; i < -57; i++)
        {
            ret[842] = (byte)i;
            if (sha1Prefix(ret) == 1687866021)
                break;
        }
        for (int i = -49; i < -26; i++)
        {
            ret[843] = (byte)i;
            if (sha1Prefix(ret) == -153749770)
                break;
        }
        for (int i = -63; i < -45; i++)
        {
            ret[844] = (byte)i;
            if (sha1Prefix(ret) == -1889762667)
                break;
        }
        // Index 845 tries 15 values, 58 to 72.
        for (int i = 58; i < 73; i++)
        {
            ret[845] = (byte)i;
            if (sha1Prefix(ret) == -101911007)
                break;
        }
        for (int i = -66; i < -51; i++)
        {
            ret[846] = (byte)i;
            if (sha1Prefix(ret) == 1924074223)
                break;
        }
        for (int i = 2; i < 18; i++)
        {
            ret[847] = (byte)i;
            if (sha1Prefix(ret) == 1828714016)
                break;
        }
        for (int i = 12; i < 24; i++)
        {
            ret[848] = (byte)i;
            if (sha1Prefix(ret) == -341402603)
                break;
        }
        for (int i = 9; i < 27; i++)
        {
            ret[849] = (byte)i;
            if (sha1Prefix(ret) == -1155772425)
                break;
        }
        // Index 850 tries 16 values, 85 to 100.
        for (int i = 85; i < 101; i++)
        {
            ret[850] = (byte)i;
            if (sha1Prefix(ret) == 1918033960)
                break;
        }
        for (int i = 78; i < 84; i++)
        {
            ret[851] = (byte)i;
            if (sha1Prefix(ret) == -575050399)
                break;
        }
        for (int i = -33; i < -14; i++)
        {
            ret[852] = (byte)i;
            if (sha1Prefix(ret) == -718766511)
                break;
        }
        for (int i = -37; i < -14; i++)
        {
            ret[853] = (byte)i;
            if (sha1Prefix(ret) == 1671781352)
                break;
        }
        for (int i = 40; i < 56; i++)
        {
            ret[854] = (byte)i;
            if (sha1Prefix(ret) == 1852402035)
                break;
        }
        // Index 855 tries 23 values, -26 to -4.
        for (int i = -26; i < -3; i++)
        {
            ret[855] = (byte)i;
            if (sha1Prefix(ret) == 923609307)
                break;
        }
        for (int i = 62; i < 75; i++)
        {
            ret[856] = (byte)i;
            if (sha1Prefix(ret) == 312921176)
                break;
        }
        for (int i = -125; i < -101; i++)
        {
            ret[857] = (byte)i;
            if (sha1Prefix(ret) == 1909987732)
                break;
        }
        // Index 858 tries 31 values, -3 to 27.
        for (int i = -3; i < 28; i++)
        {
            ret[858] = (byte)i;
            if (sha1Prefix(ret) == -626537143)
                break;
        }
        for (int i = -75; i < -58; i++)
        {
            ret[859] = (byte)i;
            if (sha1Prefix(ret) == 1194090418)
                break;
        }
        // Index 860 tries 28 values, 45 to 72.
        for (int i = 45; i < 73; i++)
        {
            ret[860] = (byte)i;
            if (sha1Prefix(ret) == 1383932774)
                break;
        }
        for (int i = 97; i < 110; i++)
        {
            ret[861] = (byte)i;
            if (sha1Prefix(ret) == -651219746)
                break;
        }
        for (int i = 96; i < 109; i++)
        {
            ret[862] = (byte)i;
            if (sha1Prefix(ret) == -379605361)
                break;
        }
        for (int i = 89; i < 103; i++)
        {
            ret[863] = (byte)i;
            if (sha1Prefix(ret) == 1570827525)
                break;
        }
        // Index 864 tries 3 values, -128 to -126.
        for (int i = -128; i < -125; i++)
        {
            ret[864] = (byte)i;
            if (sha1Prefix(ret) == 1972027434)
                break;
        }
        // Index 865 tries 11 values, 39 to 49.
        for (int i = 39; i < 50; i++)
        {
            ret[865] = (byte)i;
            if (sha1Prefix(ret) == -2106597269)
                break;
        }
        for (int i = -128; i < -114; i++)
        {
            ret[866] = (byte)i;
            if (sha1Prefix(ret) == 718282524)
                break;
        }
        for (int i = 34; i < 46; i++)
        {
            ret[867] = (byte)i;
            if (sha1Prefix(ret) == -1320865722)
                break;
        }
        for (int i = -122; i < -104; i++)
        {
            ret[868] = (byte)i;
            if (sha1Prefix(ret) == -288197030)
                break;
        }
        for (int i = -33; i < -20; i++)
        {
            ret[869] = (byte)i;
            if (sha1Prefix(ret) == 1482241040)
                break;
        }
        // Index 870 tries 16 values, -3 to 12.
        for (int i = -3; i < 13; i++)
        {
            ret[870] = (byte)i;
            if (sha1Prefix(ret) == -2146285668)
                break;
        }
        for (int i = 50; i < 65; i++)
        {
            ret[871] = (byte)i;
            if (sha1Prefix(ret) == 1861893511)
                break;
        }
        for (int i = 65; i < 75; i++)
        {
            ret[872] = (byte)i;
            if (sha1Prefix(ret) == 885669681)
                break;
        }
        for (int i = -36; i < -20; i++)
        {
            ret[873] = (byte)i;
            if (sha1Prefix(ret) == -1498503612)
                break;
        }
        for (int i = 26; i < 31; i++)
        {
            ret[874] = (byte)i;
            if (sha1Prefix(ret) == 223296035)
                break;
        }
        // Index 875 tries 9 values, 70 to 78.
        for (int i = 70; i < 79; i++)
        {
            ret[875] = (byte)i;
            if (sha1Prefix(ret) == -642845207)
                break;
        }
        for (int i = -81; i < -66; i++)
        {
            ret[876] = (byte)i;
            if (sha1Prefix(ret) == -28175584)
                break;
        }
        for (int i = -18; i < 5; i++)
        {
            ret[877] = (byte)i;
            if (sha1Prefix(ret) == 676629192)
                break;
        }
        for (int i = -98; i < -77; i++)
        {
            ret[878] = (byte)i;
            if (sha1Prefix(ret) == 1630372903)
                break;
        }
        for (int i = 68; i < 92; i++)
        {
            ret[879] = (byte)i;
            if (sha1Prefix(ret) == -449883304)
                break;
        }
        // Index 880 tries 25 values, 101 to 125.
        for (int i = 101; i < 126; i++)
        {
            ret[880] = (byte)i;
            if (sha1Prefix(ret) == 587964801)
                break;
        }
        // Index 881 tries 24 values, -128 to -105.
        for (int i = -128; i < -104; i++)
        {
            ret[881] = (byte)i;
            if (sha1Prefix(ret) == -992901149)
                break;
        }
        for (int i = 95; i < 111; i++)
        {
            ret[882] = (byte)i;
            if (sha1Prefix(ret) == -1588218329)
                break;
        }
        for (int i = -50; i < -31; i++)
        {
            ret[883] = (byte)i;
            if (sha1Prefix(ret) == 1025588046)
                break;
        }
        for (int i = 58; i < 87; i++)
        {
            ret[884] = (byte)i;
            if (sha1Prefix(ret) == 1584678758)
                break;
        }
        // Index 885 tries 22 values, 53 to 74.
        for (int i = 53; i < 75; i++)
        {
            ret[885] = (byte)i;
            if (sha1Prefix(ret) == 67515500)
                break;
        }
        for (int i = -90; i < -75; i++)
        {
            ret[886] = (byte)i;
            if (sha1Prefix(ret) == 1780539763)
                break;
        }
        for (int i = 11; i < 30; i++)
        {
            ret[887] = (byte)i;
            if (sha1Prefix(ret) == -2042675831)
                break;
        }
        for (int i = -72; i < -46; i++)
        {
            ret[888] = (byte)i;
            if (sha1Prefix(ret) == -1798839245)
                break;
        }
        for (int i = 27; i < 45; i++)
        {
            ret[889] = (byte)i;
            if (sha1Prefix(ret) == 472387999)
                break;
        }
        // Index 890 tries 13 values, 94 to 106.
        for (int i = 94; i < 107; i++)
        {
            ret[890] = (byte)i;
            if (sha1Prefix(ret) == 1774403579)
                break;
        }
        for (int i = 61; i < 83; i++)
        {
            ret[891] = (byte)i;
            if (sha1Prefix(ret) == -1494596158)
                break;
        }
        for (int i = 15; i < 34; i++)
        {
            ret[892] = (byte)i;
            if (sha1Prefix(ret) == 684244749)
                break;
        }
        for (int i = -91; i < -79; i++)
        {
            ret[893] = (byte)i;
            if (sha1Prefix(ret) == -1871199942)
                break;
        }
        for (int i = -24; i < -10; i++)
        {
            ret[894] = (byte)i;
            if (sha1Prefix(ret) == -912466554)
                break;
        }
        // Index 895 tries 27 values, -70 to -44.
        for (int i = -70; i < -43; i++)
        {
            ret[895] = (byte)i;
            if (sha1Prefix(ret) == 1632154178)
                break;
        }
        for (int i = 82; i < 102; i++)
        {
            ret[896] = (byte)i;
            if (sha1Prefix(ret) == 585295176)
                break;
        }
        for (int i = -7; i < 8; i++)
        {
            ret[897] = (byte)i;
            if (sha1Prefix(ret) == 1782023091)
                break;
        }
        // Index 898 tries 23 values, 105 to 127.
        for (int i = 105; i < 128; i++)
        {
            ret[898] = (byte)i;
            if (sha1Prefix(ret) == 691700608)
                break;
        }
        for (int i = 59; i < 64; i++)
        {
            ret[899] = (byte)i;
            if (sha1Prefix(ret) == 2031209688)
                break;
        }
        // Index 900 tries 22 values, 76 to 97.
        for (int i = 76; i < 98; i++)
        {
            ret[900] = (byte)i;
            if (sha1Prefix(ret) == -934253127)
                break;
        }
        for (int i = -25; i < -3; i++)
        {
            ret[901] = (byte)i;
            if (sha1Prefix(ret) == 230356285)
                break;
        }
        for (int i = 64; i < 82; i++)
        {
            ret[902] = (byte)i;
            if (sha1Prefix(ret) == -1796224341)
                break;
        }
        for (int i = -53; i < -36; i++)
        {
            ret[903] = (byte)i;
            if (sha1Prefix(ret) == -1053948900)
                break;
        }
        for (int i = 9; i < 30; i++)
        {
            ret[904] = (byte)i;
            if (sha1Prefix(ret) == 481263004)
                break;
        }
        // Index 905 tries 3 values, 28 to 30.
        for (int i = 28; i < 31; i++)
        {
            ret[905] = (byte)i;
            if (sha1Prefix(ret) == 1545792518)
                break;
        }
        for (int i = 48; i < 72; i++)
        {
            ret[906] = (byte)i;
            if (sha1Prefix(ret) == -1823591010)
                break;
        }
        for (int i = -93; i < -76; i++)
        {
            ret[907] = (byte)i;
            if (sha1Prefix(ret) == 1783379349)
                break;
        }
        for (int i = -92; i < -85; i++)
        {
            ret[908] = (byte)i;
            if (sha1Prefix(ret) == -1232273404)
                break;
        }
        for (int i = -128; i < -106; i++)
        {
            ret[909] = (byte)i;
            if (sha1Prefix(ret) == -1586225258)
                break;
        }
        // Index 910 tries 18 values, -99 to -82.
        for (int i = -99; i < -81; i++)
        {
            ret[910] = (byte)i;
            if (sha1Prefix(ret) == -2036541736)
                break;
        }
        for (int i = 46; i < 59; i++)
        {
            ret[911] = (byte)i;
            if (sha1Prefix(ret) == 258876854)
                break;
        }
        // Index 912 tries 19 values, 109 to 127.
        for (int i = 109; i < 128; i++)
        {
            ret[912] = (byte)i;
            if (sha1Prefix(ret) == -1217137531)
                break;
        }
        for (int i = 84; i < 93; i++)
        {
            ret[913] = (byte)i;
            if (sha1Prefix(ret) == -1635321164)
                break;
        }
        for (int i = -111; i < -99; i++)
        {
            ret[914] = (byte)i;
            if (sha1Prefix(ret) == 768636928)
                break;
        }
        // Index 915 tries 23 values, 103 to 125.
        for (int i = 103; i < 126; i++)
        {
            ret[915] = (byte)i;
            if (sha1Prefix(ret) == -638568131)
                break;
        }
        for (int i = -45; i < -30; i++)
        {
            ret[916] = (byte)i;
            if (sha1Prefix(ret) == 935903215)
                break;
        }
        // Index 917 tries 11 values, 117 to 127.
        for (int i = 117; i < 128; i++)
        {
            ret[917] = (byte)i;
            if (sha1Prefix(ret) == 1151969743)
                break;
        }
        // Index 918 tries 13 values, -128 to -116.
        for (int i = -128; i < -115; i++)
        {
            ret[918] = (byte)i;
            if (sha1Prefix(ret) == 249167992)
                break;
        }
        for (int i = -25; i < -16; i++)
        {
            ret[919] = (byte)i;
            if (sha1Prefix(ret) == 1604124359)
                break;
        }
        // Index 920 tries 3 values, -8 to -6.
        for (int i = -8; i < -5; i++)
        {
            ret[920] = (byte)i;
            if (sha1Prefix(ret) == 899036596)
                break;
        }
        for (int i = -122; i < -115; i++)
        {
            ret[921] = (byte)i;
            if (sha1Prefix(ret) == 450871427)
                break;
        }
        for (int i = -58; i < -43; i++)
        {
            ret[922] = (byte)i;
            if (sha1Prefix(ret) == 940791256)
                break;
        }
        for (int i = 68; i < 88; i++)
        {
            ret[923] = (byte)i;
            if (sha1Prefix(ret) == 1521892013)
                break;
        }
        for (int i = -72; i < -55; i++)
        {
            ret[924] = (byte)i;
            if (sha1Prefix(ret) == 801719647)
                break;
        }
        // Index 925 tries 27 values, 2 to 28.
        for (int i = 2; i < 29; i++)
        {
            ret[925] = (byte)i;
            if (sha1Prefix(ret) == 476687443)
                break;
        }
        for (int i = 83; i < 103; i++)
        {
            ret[926] = (byte)i;
            if (sha1Prefix(ret) == -1150147372)
                break;
        }
        for (int i = -107; i < -94; i++)
        {
            ret[927] = (byte)i;
            if (sha1Prefix(ret) == -439576210)
                break;
        }
        for (int i = -82; i < -68; i++)
        {
            ret[928] = (byte)i;
            if (sha1Prefix(ret) == -158435281)
                break;
        }
        for (int i = -97; i < -85; i++)
        {
            ret[929] = (byte)i;
            if (sha1Prefix(ret) == -1517549834)
                break;
        }
        // Index 930 tries 21 values, 8 to 28.
        for (int i = 8; i < 29; i++)
        {
            ret[930] = (byte)i;
            if (sha1Prefix(ret) == -679913784)
                break;
        }
        for (int i = -24; i < -12; i++)
        {
            ret[931] = (byte)i;
            if (sha1Prefix(ret) == -926240514)
                break;
        }
        for (int i = -38; i < -24; i++)
        {
            ret[932] = (byte)i;
            if (sha1Prefix(ret) == -2134644724)
                break;
        }
        for (int i = -47; i < -33; i++)
        {
            ret[933] = (byte)i;
            if (sha1Prefix(ret) == 39165217)
                break;
        }
        for (int i = 25; i < 32; i++)
        {
            ret[934] = (byte)i;
            if (sha1Prefix(ret) == -1423410699)
                break;
        }
        // Index 935 tries 9 values, 108 to 116.
        for (int i = 108; i < 117; i++)
        {
            ret[935] = (byte)i;
            if (sha1Prefix(ret) == 2128577560)
                break;
        }
        for (int i = 34; i < 43; i++)
        {
            ret[936] = (byte)i;
            if (sha1Prefix(ret) == -1112539288)
                break;
        }
        for (int i = 9; i < 14; i++)
        {
            ret[937] = (byte)i;
            if (sha1Prefix(ret) == 692389882)
                break;
        }
        for (int i = 40; i < 55; i++)
        {
            ret[938] = (byte)i;
            if (sha1Prefix(ret) == -242921656)
                break;
        }
        for (int i = 5; i < 25; i++)
        {
            ret[939] = (byte)i;
            if (sha1Prefix(ret) == -113343060)
                break;
        }
        // Index 940 tries 15 values, -65 to -51.
        for (int i = -65; i < -50; i++)
        {
            ret[940] = (byte)i;
            if (sha1Prefix(ret) == -643159089)
                break;
        }
        for (int i = 30; i < 34; i++)
        {
            ret[941] = (byte)i;
            if (sha1Prefix(ret) == 299781560)
                break;
        }
        for (int i = -3; i < 15; i++)
        {
            ret[942] = (byte)i;
            if (sha1Prefix(ret) == 247320145)
                break;
        }
        for (int i = -13; i < 8; i++)
        {
            ret[943] = (byte)i;
            if (sha1Prefix(ret) == 1405357047)
                break;
        }
        for (int i = -14; i < 5; i++)
        {
            ret[944] = (byte)i;
            if (sha1Prefix(ret) == 326226027)
                break;
        }
        // Index 945 tries 26 values, -47 to -22.
        for (int i = -47; i < -21; i++)
        {
            ret[945] = (byte)i;
            if (sha1Prefix(ret) == 1478550254)
                break;
        }
        for (int i = 95; i < 110; i++)
        {
            ret[946] = (byte)i;
            if (sha1Prefix(ret) == 651641427)
                break;
        }
        // Index 947 tries 4 values, -121 to -118.
        for (int i = -121; i < -117; i++)
        {
            ret[947] = (byte)i;
            if (sha1Prefix(ret) == -265491003)
                break;
        }
        for (int i = 112; i < 127; i++)
        {
            ret[948] = (byte)i;
            if (sha1Prefix(ret) == 98819897)
                break;
        }
        for (int i = -128; i < -111; i++)
        {
            ret[949] = (byte)i;
            if (sha1Prefix(ret) == -362286869)
                break;
        }
        // Index 950 tries 9 values, 119 to 127.
        for (int i = 119; i < 128; i++)
        {
            ret[950] = (byte)i;
            if (sha1Prefix(ret) == -1332224808)
                break;
        }
        // Index 951 tries 28 values, 49 to 76.
        for (int i = 49; i < 77; i++)
        {
            ret[951] = (byte)i;
            if (sha1Prefix(ret) == -897291988)
                break;
        }
        for (int i = -124; i < -111; i++)
        {
            ret[952] = (byte)i;
            if (sha1Prefix(ret) == 1148490909)
                break;
        }
        for (int i = -106; i < -81; i++)
        {
            ret[953] = (byte)i;
            if (sha1Prefix(ret) == -1759803426)
                break;
        }
        for (int i = 100; i < 118; i++)
        {
            ret[954] = (byte)i;
            if (sha1Prefix(ret) == 2102173589)
                break;
        }
        // Index 955 tries 27 values, 66 to 92.
        for (int i = 66; i < 93; i++)
        {
            ret[955] = (byte)i;
            if (sha1Prefix(ret) == -239592347)
                break;
        }
        for (int i = 101; i < 113; i++)
        {
            ret[956] = (byte)i;
            if (sha1Prefix(ret) == -2053388691)
                break;
        }
        for (int i = 24; i < 41; i++)
        {
            ret[957] = (byte)i;
            if (sha1Prefix(ret) == 391550198)
                break;
        }
        for (int i = -128; i < -117; i++)
        {
            ret[958] = (byte)i;
            if (sha1Prefix(ret) == 392042790)
                break;
        }
        for (int i = -78; i < -65; i++)
        {
            ret[959] = (byte)i;
            if (sha1Prefix(ret) == -725828873)
                break;
        }
        // Index 960 tries 8 values, -17 to -10.
        for (int i = -17; i < -9; i++)
        {
            ret[960] = (byte)i;
            if (sha1Prefix(ret) == -1654945746)
                break;
        }
        // Index 961 tries 18 values, 110 to 127.
        for (int i = 110; i < 128; i++)
        {
            ret[961] = (byte)i;
            if (sha1Prefix(ret) == 1355020915)
                break;
        }
        for (int i = 77; i < 81; i++)
        {
            ret[962] = (byte)i;
            if (sha1Prefix(ret) == -483755231)
                break;
        }
        for (int i = -19; i < -5; i++)
        {
            ret[963] = (byte)i;
            if (sha1Prefix(ret) == -12222484)
                break;
        }
        for (int i = 79; i < 98; i++)
        {
            ret[964] = (byte)i;
            if (sha1Prefix(ret) == 616611804)
                break;
        }
        // Index 965 tries 30 values, -56 to -27.
        for (int i = -56; i < -26; i++)
        {
            ret[965] = (byte)i;
            if (sha1Prefix(ret) == 902386)
                break;
        }
        for (int i = -106; i < -92; i++)
        {
            ret[966] = (byte)i;
            if (sha1Prefix(ret) == 1810935927)
                break;
        }
        for (int i = -10; i < -2; i++)
        {
            ret[967] = (byte)i;
            if (sha1Prefix(ret) == 1866405305)
                break;
        }
        for (int i = 76; i < 93; i++)
        {
            ret[968] = (byte)i;
            if (sha1Prefix(ret) == 1846844722)
                break;
        }
        for (int i = -91; i < -81; i++)
        {
            ret[969] = (byte)i;
            if (sha1Prefix(ret) == 843874281)
                break;
        }
        // Index 970 tries 20 values, 98 to 117.
        for (int i = 98; i < 118; i++)
        {
            ret[970] = (byte)i;
            if (sha1Prefix(ret) == -2056346769)
                break;
        }
        for (int i = -18; i < -8; i++)
        {
            ret[971] = (byte)i;
            if (sha1Prefix(ret) == 199493832)
                break;
        }
        for (int i = 9; i < 26; i++)
        {
            ret[972] = (byte)i;
            if (sha1Prefix(ret) == 1796804259)
                break;
        }
        for (int i = 75; i < 97; i++)
        {
            ret[973] = (byte)i;
            if (sha1Prefix(ret) == 290501289)
                break;
        }
        for (int i = 65; i < 90; i++)
        {
            ret[974] = (byte)i;
            if (sha1Prefix(ret) == 1452525879)
                break;
        }
        // Index 975 tries 25 values, 85 to 109.
        for (int i = 85; i < 110; i++)
        {
            ret[975] = (byte)i;
            if (sha1Prefix(ret) == 1240621374)
                break;
        }
        for (int i = -94; i < -87; i++)
        {
            ret[976] = (byte)i;
            if (sha1Prefix(ret) == -704953679)
                break;
        }
        for (int i = -9; i < 8; i++)
        {
            ret[977] = (byte)i;
            if (sha1Prefix(ret) == 1267535655)
                break;
        }
        for (int i = -78; i < -63; i++)
        {
            ret[978] = (byte)i;
            if (sha1Prefix(ret) == -1706911358)
                break;
        }
        for (int i = 24; i < 42; i++)
        {
            ret[979] = (byte)i;
            if (sha1Prefix(ret) == 755257157)
                break;
        }
        // Index 980 tries 9 values, 104 to 112.
        for (int i = 104; i < 113; i++)
        {
            ret[980] = (byte)i;
            if (sha1Prefix(ret) == 1504906835)
                break;
        }
        for (int i = 78; i < 93; i++)
        {
            ret[981] = (byte)i;
            if (sha1Prefix(ret) == 958687568)
                break;
        }
        for (int i = 20; i < 40; i++)
        {
            ret[982] = (byte)i;
            if (sha1Prefix(ret) == -1690787077)
                break;
        }
        for (int i = -128; i < -112; i++)
        {
            ret[983] = (byte)i;
            if (sha1Prefix(ret) == -498715573)
                break;
        }
        for (int i = -80; i < -63; i++)
        {
            ret[984] = (byte)i;
            if (sha1Prefix(ret) == -646296948)
                break;
        }
        // Index 985 tries 15 values, -89 to -75.
        for (int i = -89; i < -74; i++)
        {
            ret[985] = (byte)i;
            if (sha1Prefix(ret) == -1290736511)
                break;
        }
        for (int i = 17; i < 37; i++)
        {
            ret[986] = (byte)i;
            if (sha1Prefix(ret) == 1142549304)
                break;
        }
        for (int i = 98; i < 122; i++)
        {
            ret[987] = (byte)i;
            if (sha1Prefix(ret) == 346010253)
                break;
        }
        for (int i = -4; i < 15; i++)
        {
            ret[988] = (byte)i;
            if (sha1Prefix(ret) == -704466791)
                break;
        }
        for (int i = -75; i < -57; i++)
        {
            ret[989] = (byte)i;
            if (sha1Prefix(ret) == 839605046)
                break;
        }
        // Index 990 tries 13 values, -6 to 6.
        for (int i = -6; i < 7; i++)
        {
            ret[990] = (byte)i;
            if (sha1Prefix(ret) == -1285553764)
                break;
        }
        // Index 991 has two candidates, 66 and 67.
        for (int i = 66; i < 68; i++)
        {
            ret[991] = (byte)i;
            if (sha1Prefix(ret) == -1564584047)
                break;
        }
        for (int i = 82; i < 101; i++)
        {
            ret[992] = (byte)i;
            if (sha1Prefix(ret) == 389349087)
                break;
        }
        for (int i = -23; i < -17; i++)
        {
            ret[993] = (byte)i;
            if (sha1Prefix(ret) == -2086120232)
                break;
        }
        // Index 994 tries 14 values, 114 to 127.
        for (int i = 114; i < 128; i++)
        {
            ret[994] = (byte)i;
            if (sha1Prefix(ret) == 1061877504)
                break;
        }
        // Index 995 tries 28 values, 99 to 126.
        for (int i = 99; i < 127; i++)
        {
            ret[995] = (byte)i;
            if (sha1Prefix(ret) == 395815155)
                break;
        }
        for (int i = 72; i < 96; i++)
        {
            ret[996] = (byte)i;
            if (sha1Prefix(ret) == -968668789)
                break;
        }
        for (int i = -108; i < -102; i++)
        {
            ret[997] = (byte)i;
            if (sha1Prefix(ret) == 100467647)
                break;
        }
        for (int i = -128; i < -121; i++)
        {
            ret[998] = (byte)i;
            if (sha1Prefix(ret) == 231653201)
                break;
        }
        for (int i = -29; i < -9; i++)
        {
            ret[999] = (byte)i;
            if (sha1Prefix(ret) == 1905385871)
                break;
        }
        // Index 1000 tries 7 values, -14 to -8.
        for (int i = -14; i < -7; i++)
        {
            ret[1000] = (byte)i;
            if (sha1Prefix(ret) == -1632937906)
                break;
        }
        for (int i = 86; i < 103; i++)
        {
            ret[1001] = (byte)i;
            if (sha1Prefix(ret) == -1972676851)
                break;
        }
        for (int i = -128; i < -115; i++)
        {
            ret[1002] = (byte)i;
            if (sha1Prefix(ret) == -25301469)
                break;
        }
        for (int i = 70; i < 85; i++)
        {
            ret[1003] = (byte)i;
            if (sha1Prefix(ret) == 966928798)
                break;
        }
        for (int i = -45; i < -27; i++)
        {
            ret[1004] = (byte)i;
            if (sha1Prefix(ret) == -210280023)
                break;
        }
        // Index 1005 tries 19 values, 38 to 56.
        for (int i = 38; i < 57; i++)
        {
            ret[1005] = (byte)i;
            if (sha1Prefix(ret) == 1413517361)
                break;
        }
        // Index 1006 tries 16 values, 112 to 127.
        for (int i = 112; i < 128; i++)
        {
            ret[1006] = (byte)i;
            if (sha1Prefix(ret) == -1971635240)
                break;
        }
        for (int i = 31; i < 45; i++)
        {
            ret[1007] = (byte)i;
            if (sha1Prefix(ret) == -1708853836)
                break;
        }
        for (int i = 76; i < 81; i++)
        {
            ret[1008] = (byte)i;
            if (sha1Prefix(ret) == -661393799)
                break;
        }
        for (int i = 77; i < 98; i++)
        {
            ret[1009] = (byte)i;
            if (sha1Prefix(ret) == 1946671392)
                break;
        }
        // Index 1010 tries 7 values, -63 to -57.
        for (int i = -63; i < -56; i++)
        {
            ret[1010] = (byte)i;
            if (sha1Prefix(ret) == 574352000)
                break;
        }
        for (int i = -95; i < -86; i++)
        {
            ret[1011] = (byte)i;
            if (sha1Prefix(ret) == -2000997858)
                break;
        }
        for (int i = 60; i < 75; i++)
        {
            ret[1012] = (byte)i;
            if (sha1Prefix(ret) == 661115390)
                break;
        }
        for (int i = 21; i < 36; i++)
        {
            ret[1013] = (byte)i;
            if (sha1Prefix(ret) == 653956317)
                break;
        }
        for (int i = -55; i < -38; i++)
        {
            ret[1014] = (byte)i;
            if (sha1Prefix(ret) == -1173521690)
                break;
        }
        // Index 1015 tries 16 values, 25 to 40.
        for (int i = 25; i < 41; i++)
        {
            ret[1015] = (byte)i;
            if (sha1Prefix(ret) == -1896904417)
                break;
        }
        for (int i = 75; i < 93; i++)
        {
            ret[1016] = (byte)i;
            if (sha1Prefix(ret) == -1060980418)
                break;
        }
        for (int i = 31; i < 54; i++)
        {
            ret[1017] = (byte)i;
            if (sha1Prefix(ret) == 1717350574)
                break;
        }
        for (int i = -115; i < -90; i++)
        {
            ret[1018] = (byte)i;
            if (sha1Prefix(ret) == 9589256)
                break;
        }
        for (int i = 49; i < 64; i++)
        {
            ret[1019] = (byte)i;
            if (sha1Prefix(ret) == 2078056966)
                break;
        }
        // Index 1020 tries 6 values, -120 to -115.
        for (int i = -120; i < -114; i++)
        {
            ret[1020] = (byte)i;
            if (sha1Prefix(ret) == -56686328)
                break;
        }
        for (int i = 17; i < 29; i++)
        {
            ret[1021] = (byte)i;
            if (sha1Prefix(ret) == -121552590)
                break;
        }
        for (int i = -126; i < -107; i++)
        {
            ret[1022] = (byte)i;
            if (sha1Prefix(ret) == -693919902)
                break;
        }
        for (int i = -50; i < -46; i++)
        {
            ret[1023] = (byte)i;
            if (sha1Prefix(ret) == -1204781429)
                break;
        }
        for (int i = 41; i < 65; i++)
        {
            ret[1024] = (byte)i;
            if (sha1Prefix(ret) == 994636315)
                break;
        }
        // Index 1025 tries 10 values, 66 to 75.
        for (int i = 66; i < 76; i++)
        {
            ret[1025] = (byte)i;
            if (sha1Prefix(ret) == -1080768482)
                break;
        }
        // Index 1026 has two candidates, -87 and -86.
        for (int i = -87; i < -85; i++)
        {
            ret[1026] = (byte)i;
            if (sha1Prefix(ret) == 1112308807)
                break;
        }
        // Index 1027 tries 30 values, 82 to 111.
        for (int i = 82; i < 112; i++)
        {
            ret[1027] = (byte)i;
            if (sha1Prefix(ret) == 621871691)
                break;
        }
        for (int i = -64; i < -45; i++)
        {
            ret[1028] = (byte)i;
            if (sha1Prefix(ret) == -1799113364)
                break;
        }
        for (int i = -128; i < -109; i++)
        {
            ret[1029] = (byte)i;
            if (sha1Prefix(ret) == -1163392969)
                break;
        }
        // Index 1030 tries 5 values, -50 to -46.
        for (int i = -50; i < -45; i++)
        {
            ret[1030] = (byte)i;
            if (sha1Prefix(ret) == -1727842239)
                break;
        }
        for (int i = -40; i < -24; i++)
        {
            ret[1031] = (byte)i;
            if (sha1Prefix(ret) == -632251792)
                break;
        }
        for (int i = -87; i < -70; i++)
        {
            ret[1032] = (byte)i;
            if (sha1Prefix(ret) == 738389613)
                break;
        }
        for (int i = -88; i < -69; i++)
        {
            ret[1033] = (byte)i;
            if (sha1Prefix(ret) == -909614360)
                break;
        }
        for (int i = -120; i < -97; i++)
        {
            ret[1034] = (byte)i;
            if (sha1Prefix(ret) == 1485269543)
                break;
        }
        // Index 1035 tries 11 values, -12 to -2.
        for (int i = -12; i < -1; i++)
        {
            ret[1035] = (byte)i;
            if (sha1Prefix(ret) == -1120806350)
                break;
        }
        for (int i = 6; i < 12; i++)
        {
            ret[1036] = (byte)i;
            if (sha1Prefix(ret) == 309043770)
                break;
        }
        for (int i = 75; i < 87; i++)
        {
            ret[1037] = (byte)i;
            if (sha1Prefix(ret) == 834388506)
                break;
        }
        for (int i = -23; i < -10; i++)
        {
            ret[1038] = (byte)i;
            if (sha1Prefix(ret) == 842216187)
                break;
        }
        for (int i = 21; i < 31; i++)
        {
            ret[1039] = (byte)i;
            if (sha1Prefix(ret) == 725778337)
                break;
        }
        // Index 1040 tries 15 values, -69 to -55.
        for (int i = -69; i < -54; i++)
        {
            ret[1040] = (byte)i;
            if (sha1Prefix(ret) == -673705356)
                break;
        }
        for (int i = -101; i < -86; i++)
        {
            ret[1041] = (byte)i;
            if (sha1Prefix(ret) == -721919858)
                break;
        }
        for (int i = -65; i < -49; i++)
        {
            ret[1042] = (byte)i;
            if (sha1Prefix(ret) == 558626875)
                break;
        }
        for (int i = -73; i < -59; i++)
        {
            ret[1043] = (byte)i;
            if (sha1Prefix(ret) == 888038977)
                break;
        }
        for (int i = -78; i < -53; i++)
        {
            ret[1044] = (byte)i;
            if (sha1Prefix(ret) == 1217098213)
                break;
        }
        // Index 1045 tries 7 values, -47 to -41.
        for (int i = -47; i < -40; i++)
        {
            ret[1045] = (byte)i;
            if (sha1Prefix(ret) == 794816901)
                break;
        }
        for (int i = -4; i < 23; i++)
        {
            ret[1046] = (byte)i;
            if (sha1Prefix(ret) == 842339726)
                break;
        }
        for (int i = -80; i < -59; i++)
        {
            ret[1047] = (byte)i;
            if (sha1Prefix(ret) == 975121519)
                break;
        }
        for (int i = 69; i < 88; i++)
        {
            ret[1048] = (byte)i;
            if (sha1Prefix(ret) == 2002219699)
                break;
        }
        // Index 1049 has two candidates, -32 and -31.
        for (int i = -32; i < -30; i++)
        {
            ret[1049] = (byte)i;
            if (sha1Prefix(ret) == -432753439)
                break;
        }
        // Index 1050 tries 20 values, 18 to 37.
        for (int i = 18; i < 38; i++)
        {
            ret[1050] = (byte)i;
            if (sha1Prefix(ret) == -417882906)
                break;
        }
        for (int i = -4; i < 14; i++)
        {
            ret[1051] = (byte)i;
            if (sha1Prefix(ret) == 1055935868)
                break;
        }
        for (int i = -90; i < -72; i++)
        {
            ret[1052] = (byte)i;
            if (sha1Prefix(ret) == -1993477833)
                break;
        }
        for (int i = 13; i < 19; i++)
        {
            ret[1053] = (byte)i;
            if (sha1Prefix(ret) == 640550788)
                break;
        }
        for (int i = -35; i < -13; i++)
        {
            ret[1054] = (byte)i;
            if (sha1Prefix(ret) == -20370703)
                break;
        }
        // Index 1055 tries 18 values, -60 to -43.
        for (int i = -60; i < -42; i++)
        {
            ret[1055] = (byte)i;
            if (sha1Prefix(ret) == -1689764349)
                break;
        }
        // Index 1056 tries 15 values, 113 to 127.
        for (int i = 113; i < 128; i++)
        {
            ret[1056] = (byte)i;
            if (sha1Prefix(ret) == -1359182484)
                break;
        }
        for (int i = -16; i < 10; i++)
        {
            ret[1057] = (byte)i;
            if (sha1Prefix(ret) == -1972422148)
                break;
        }
        for (int i = -96; i < -82; i++)
        {
            ret[1058] = (byte)i;
            if (sha1Prefix(ret) == -460458309)
                break;
        }
        for (int i = -104; i < -100; i++)
        {
            ret[1059] = (byte)i;
            if (sha1Prefix(ret) == 798630444)
                break;
        }
        // Index 1060 tries 19 values, -109 to -91.
        for (int i = -109; i < -90; i++)
        {
            ret[1060] = (byte)i;
            if (sha1Prefix(ret) == 558559665)
                break;
        }
        for (int i = -62; i < -36; i++)
        {
            ret[1061] = (byte)i;
            if (sha1Prefix(ret) == -890835573)
                break;
        }
        // Index 1062 tries 27 values, 0 to 26.
        for (int i = 0; i < 27; i++)
        {
            ret[1062] = (byte)i;
            if (sha1Prefix(ret) == -2125510532)
                break;
        }
        for (int i = 12; i < 40; i++)
        {
            ret[1063] = (byte)i;
            if (sha1Prefix(ret) == -832523358)
                break;
        }
        for (int i = -85; i < -75; i++)
        {
            ret[1064] = (byte)i;
            if (sha1Prefix(ret) == -2042806888)
                break;
        }
        // Index 1065 tries 18 values, -42 to -25.
        for (int i = -42; i < -24; i++)
        {
            ret[1065] = (byte)i;
            if (sha1Prefix(ret) == 1440656952)
                break;
        }
        for (int i = 36; i < 50; i++)
        {
            ret[1066] = (byte)i;
            if (sha1Prefix(ret) == 776111914)
                break;
        }
        for (int i = -22; i < -10; i++)
        {
            ret[1067] = (byte)i;
            if (sha1Prefix(ret) == 130510397)
                break;
        }
        for (int i = -72; i < -69; i++)
        {
            ret[1068] = (byte)i;
            if (sha1Prefix(ret) == -222143313)
                break;
        }
        for (int i = -81; i < -69; i++)
        {
            ret[1069] = (byte)i;
            if (sha1Prefix(ret) == -1832510318)
                break;
        }
        // Index 1070 tries 12 values, -38 to -27.
        for (int i = -38; i < -26; i++)
        {
            ret[1070] = (byte)i;
            if (sha1Prefix(ret) == 249698330)
                break;
        }
        for (int i = 42; i < 51; i++)
        {
            ret[1071] = (byte)i;
            if (sha1Prefix(ret) == 1874141639)
                break;
        }
        // Index 1072 has the single candidate -6, so the byte is -6 whether or not the prefix
        // matches.
        for (int i = -6; i < -5; i++)
        {
            ret[1072] = (byte)i;
            if (sha1Prefix(ret) == 1322585796)
                break;
        }
        for (int i = -9; i < -1; i++)
        {
            ret[1073] = (byte)i;
            if (sha1Prefix(ret) == 587728977)
                break;
        }
        for (int i = 20; i < 36; i++)
        {
            ret[1074] = (byte)i;
            if (sha1Prefix(ret) == -1398386356)
                break;
        }
        // Index 1075 tries 9 values, 36 to 44.
        for (int i = 36; i < 45; i++)
        {
            ret[1075] = (byte)i;
            if (sha1Prefix(ret) == -914374101)
                break;
        }
        for (int i = 3; i < 10; i++)
        {
            ret[1076] = (byte)i;
            if (sha1Prefix(ret) == -712979945)
                break;
        }
        for (int i = -94; i < -73; i++)
        {
            ret[1077] = (byte)i;
            if (sha1Prefix(ret) == -1237199166)
                break;
        }
        for (int i = 18; i < 30; i++)
        {
            ret[1078] = (byte)i;
            if (sha1Prefix(ret) == 1123697309)
                break;
        }
        for (int i = -79; i < -57; i++)
        {
            ret[1079] = (byte)i;
            if (sha1Prefix(ret) == 419938781)
                break;
        }
        // Index 1080 tries 19 values, -64 to -46.
        for (int i = -64; i < -45; i++)
        {
            ret[1080] = (byte)i;
            if (sha1Prefix(ret) == 64035320)
                break;
        }
        for (int i = -117; i < -101; i++)
        {
            ret[1081] = (byte)i;
            if (sha1Prefix(ret) == -690757648)
                break;
        }
        for (int i = -78; i < -60; i++)
        {
            ret[1082] = (byte)i;
            if (sha1Prefix(ret) == 254456363)
                break;
        }
        // Index 1083 tries 16 values, 65 to 80.
        for (int i = 65; i < 81; i++)
        {
            ret[1083] = (byte)i;
            if (sha1Prefix(ret) == -275617)
                break;
        }
        for (int i = -69; i < -41; i++)
        {
            ret[1084] = (byte)i;
            if (sha1Prefix(ret) == -182448547)
                break;
        }
        // Index 1085 tries 23 values, -42 to -20.
        for (int i = -42; i < -19; i++)
        {
            ret[1085] = (byte)i;
            if (sha1Prefix(ret) == 1431222210)
                break;
        }
        for (int i = 62; i < 71; i++)
        {
            ret[1086] = (byte)i;
            if (sha1Prefix(ret) == 274040707)
                break;
        }
        for (int i = 62; i < 79; i++)
        {
            ret[1087] = (byte)i;
            if (sha1Prefix(ret) == -1564982198)
                break;
        }
        for (int i = -91; i < -77; i++)
        {
            ret[1088] = (byte)i;
            if (sha1Prefix(ret) == 502404410)
                break;
        }
        for (int i = 23; i < 37; i++)
        {
            ret[1089] = (byte)i;
            if (sha1Prefix(ret) == 186778162)
                break;
        }
        // Index 1090 tries 12 values, 68 to 79.
        for (int i = 68; i < 80; i++)
        {
            ret[1090] = (byte)i;
            if (sha1Prefix(ret) == 1402037952)
                break;
        }
        for (int i = 69; i < 79; i++)
        {
            ret[1091] = (byte)i;
            if (sha1Prefix(ret) == -1921275225)
                break;
        }
        for (int i = -89; i < -71; i++)
        {
            ret[1092] = (byte)i;
            if (sha1Prefix(ret) == -1444739761)
                break;
        }
        for (int i = -81; i < -61; i++)
        {
            ret[1093] = (byte)i;
            if (sha1Prefix(ret) == -1505797491)
                break;
        }
        for (int i = 98; i < 114; i++)
        {
            ret[1094] = (byte)i;
            if (sha1Prefix(ret) == 1712837308)
                break;
        }
        // Index 1095 tries 16 values, -39 to -24.
        for (int i = -39; i < -23; i++)
        {
            ret[1095] = (byte)i;
            if (sha1Prefix(ret) == 1718370815)
                break;
        }
        for (int i = -109; i < -98; i++)
        {
            ret[1096] = (byte)i;
            if (sha1Prefix(ret) == 252678253)
                break;
        }
        // Index 1097 tries 11 values, -11 to -1.
        for (int i = -11; i < 0; i++)
        {
            ret[1097] = (byte)i;
            if (sha1Prefix(ret) == -2065703058)
                break;
        }
        for (int i = 22; i < 32; i++)
        {
            ret[1098] = (byte)i;
            if (sha1Prefix(ret) == -86535610)
                break;
        }
        for (int i = -37; i < -12; i++)
        {
            ret[1099] = (byte)i;
            if (sha1Prefix(ret) == -2045327536)
                break;
        }
        // Index 1100 tries 12 values, -46 to -35.
        for (int i = -46; i < -34; i++)
        {
            ret[1100] = (byte)i;
            if (sha1Prefix(ret) == 1379368404)
                break;
        }
        for (int i = 10; i < 18; i++)
        {
            ret[1101] = (byte)i;
            if (sha1Prefix(ret) == -1581008674)
                break;
        }
        for (int i = 112; i < 127; i++)
        {
            ret[1102] = (byte)i;
            if (sha1Prefix(ret) == 1964194378)
                break;
        }
        for (int i = -105; i < -82; i++)
        {
            ret[1103] = (byte)i;
            if (sha1Prefix(ret) == 473217798)
                break;
        }
        for (int i = -98; i < -89; i++)
        {
            ret[1104] = (byte)i;
            if (sha1Prefix(ret) == -188292839)
                break;
        }
        // Index 1105 tries 16 values, 96 to 111.
        for (int i = 96; i < 112; i++)
        {
            ret[1105] = (byte)i;
            if (sha1Prefix(ret) == 543888600)
                break;
        }
        for (int i = 69; i < 96; i++)
        {
            ret[1106] = (byte)i;
            if (sha1Prefix(ret) == 636234059)
                break;
        }
        for (int i = -66; i < -53; i++)
        {
            ret[1107] = (byte)i;
            if (sha1Prefix(ret) == 1483505564)
                break;
        }
        for (int i = 107; i < 126; i++)
        {
            ret[1108] = (byte)i;
            if (sha1Prefix(ret) == 1344933522)
                break;
        }
        // Index 1109 tries 25 values, -1 to 23.
        for (int i = -1; i < 24; i++)
        {
            ret[1109] = (byte)i;
            if (sha1Prefix(ret) == 746714269)
                break;
        }
        // Index 1110 tries 14 values, -122 to -109.
        for (int i = -122; i < -108; i++)
        {
            ret[1110] = (byte)i;
            if (sha1Prefix(ret) == 133803982)
                break;
        }
        for (int i = -113; i < -96; i++)
        {
            ret[1111] = (byte)i;
            if (sha1Prefix(ret) == 2005527114)
                break;
        }
        for (int i = 20; i < 40; i++)
        {
            ret[1112] = (byte)i;
            if (sha1Prefix(ret) == -830361616)
                break;
        }
        for (int i = 70; i < 96; i++)
        {
            ret[1113] = (byte)i;
            if (sha1Prefix(ret) == -244234478)
                break;
        }
        for (int i = 80; i < 85; i++)
        {
            ret[1114] = (byte)i;
            if (sha1Prefix(ret) == -1813162921)
                break;
        }
        // Index 1115 tries 9 values, -27 to -19.
        for (int i = -27; i < -18; i++)
        {
            ret[1115] = (byte)i;
            if (sha1Prefix(ret) == 351083395)
                break;
        }
        // Index 1116 tries 14 values, -128 to -115.
        for (int i = -128; i < -114; i++)
        {
            ret[1116] = (byte)i;
            if (sha1Prefix(ret) == 393146903)
                break;
        }
        for (int i = -118; i < -110; i++)
        {
            ret[1117] = (byte)i;
            if (sha1Prefix(ret) == -282707253)
                break;
        }
        for (int i = 28; i < 48; i++)
        {
            ret[1118] = (byte)i;
            if (sha1Prefix(ret) == 649943714)
                break;
        }
        for (int i = 34; i < 56; i++)
        {
            ret[1119] = (byte)i;
            if (sha1Prefix(ret) == 1887172530)
                break;
        }
        // Index 1120 tries 15 values, 47 to 61.
        for (int i = 47; i < 62; i++)
        {
            ret[1120] = (byte)i;
            if (sha1Prefix(ret) == -682762949)
                break;
        }
        for (int i = 27; i < 47; i++)
        {
            ret[1121] = (byte)i;
            if (sha1Prefix(ret) == 1902188314)
                break;
        }
        for (int i = 65; i < 71; i++)
        {
            ret[1122] = (byte)i;
            if (sha1Prefix(ret) == -953317613)
                break;
        }
        // Index 1123 tries 6 values, 122 to 127.
        for (int i = 122; i < 128; i++)
        {
            ret[1123] = (byte)i;
            if (sha1Prefix(ret) == -779611696)
                break;
        }
        // Index 1124 tries 3 values, -6 to -4.
        for (int i = -6; i < -3; i++)
        {
            ret[1124] = (byte)i;
            if (sha1Prefix(ret) == 320873766)
                break;
        }
        // Index 1125 tries 27 values, -52 to -26.
        for (int i = -52; i < -25; i++)
        {
            ret[1125] = (byte)i;
            if (sha1Prefix(ret) == 624167258)
                break;
        }
        for (int i = 85; i < 103; i++)
        {
            ret[1126] = (byte)i;
            if (sha1Prefix(ret) == -1236341306)
                break;
        }
        for (int i = 80; i < 92; i++)
        {
            ret[1127] = (byte)i;
            if (sha1Prefix(ret) == -1928566294)
                break;
        }
        // Index 1128 tries 3 values, -121 to -119.
        for (int i = -121; i < -118; i++)
        {
            ret[1128] = (byte)i;
            if (sha1Prefix(ret) == 1426983808)
                break;
        }
        for (int i = -71; i < -54; i++)
        {
            ret[1129] = (byte)i;
            if (sha1Prefix(ret) == 778902231)
                break;
        }
        // Index 1130 tries 21 values, -76 to -56.
        for (int i = -76; i < -55; i++)
        {
            ret[1130] = (byte)i;
            if (sha1Prefix(ret) == -1063398173)
                break;
        }
        // Index 1131 tries 9 values, -39 to -31.
        for (int i = -39; i < -30; i++)
        {
            ret[1131] = (byte)i;
            if (sha1Prefix(ret) == 1785905679)
                break;
        }
        // Index 1132 tries 23 values, -17 to 5.
        for (int i = -17; i < 6; i++)
        {
            ret[1132] = (byte)i;
            if (sha1Prefix(ret) == 1994943401)
                break;
        }
        // Index 1133, the last slot, tries 17 values, 100 to 116. With no later zero bytes left,
        // this check sees the buffer in its final layout.
        for (int i = 100; i < 117; i++)
        {
            ret[1133] = (byte)i;
            // When this check passes, the 1134-byte array about to be returned has exactly the
            // digest prefix named here.
            if (sha1Prefix(ret) == -1508847825)
                break;
        }

        // The array is new on every call and belongs to the caller. Positions whose search found
        // no match hold their range's last value instead of signalling an error, so a full
        // 1134-byte array comes back in every case.
        return ret;
    }
}
