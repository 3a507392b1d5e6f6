/*
 * Holds 44 fixed int arrays of attribute resource ids, filled once by the static initializer when
 * the class is first initialized. Within each array the values ascend numerically, so any values
 * beginning 0x0101 come before those beginning 0x7F04. Many ids recur across arrays, and some
 * arrays are subsets of others. An id's index is its position, so inserting or removing a value
 * shifts every later index in that array.
 */
package app.resources;

/**
 * Abstract with only static members, so it cannot be instantiated directly and is used only
 * through its fields.
 */
public abstract class StyleableIds {

    /**
     * Each field is final only as a reference: the array elements stay writable by any code that
     * can see them, and a change is seen by every reader.
     */
    public static final int[] attrIds01;
    public static final int[] attrIds02;
    public static final int[] attrIds03;
    public static final int[] attrIds04;
    public static final int[] attrIds05;
    public static final int[] attrIds06;
    public static final int[] attrIds07;
    public static final int[] attrIds08;
    public static final int[] attrIds09;
    public static final int[] attrIds10;
    public static final int[] attrIds11;
    public static final int[] attrIds12;
    public static final int[] attrIds13;
    public static final int[] attrIds14;
    public static final int[] attrIds15;
    public static final int[] attrIds16;
    public static final int[] attrIds17;
    public static final int[] attrIds18;
    public static final int[] attrIds19;
    public static final int[] attrIds20;
    public static final int[] attrIds21;
    public static final int[] attrIds22;
    public static final int[] attrIds23;
    public static final int[] attrIds24;
    public static final int[] attrIds25;
    public static final int[] attrIds26;
    public static final int[] attrIds27;
    public static final int[] attrIds28;
    public static final int[] attrIds29;
    public static final int[] attrIds30;
    public static final int[] attrIds31;
    public static final int[] attrIds32;
    public static final int[] attrIds33;
    public static final int[] attrIds34;
    public static final int[] attrIds35;
    public static final int[] attrIds36;
    public static final int[] attrIds37;
    public static final int[] attrIds38;
    public static final int[] attrIds39;
    public static final int[] attrIds40;
    public static final int[] attrIds41;
    public static final int[] attrIds42;
    public static final int[] attrIds43;
    public static final int[] attrIds44;

    static {
        // Eight entries: three 0x0101 values, then five 0x7F04 values.
        attrIds01 = new int[]{
            0x010100D4, 0x0101048F, 0x01010540, 0x7F040183, 0x7F04019C, 0x7F0402AA,
            0x7F0402AB, 0x7F0403D4
        };
        attrIds02 = new int[]{0x7F0402A6, 0x7F0402A7, 0x7F0402A8};
        // Twelve entries; 0x7F04004E–0x7F04004F and 0x7F040051–0x7F040053 are consecutive runs,
        // and 0x7F040050 is absent between them.
        attrIds03 = new int[]{
            0x7F040044, 0x7F04004E, 0x7F04004F, 0x7F040051, 0x7F040052, 0x7F040053,
            0x7F0401FD, 0x7F0401FE, 0x7F040303, 0x7F040342, 0x7F0404A4, 0x7F0404A5
        };
        attrIds04 = new int[]{
            0x01010139, 0x7F0401F3, 0x7F040214, 0x7F04030F, 0x7F0403A7, 0x7F0403A9,
            0x7F04047D, 0x7F040480, 0x7F040482
        };
        // Its first value, 0x01010140, is also the second entry of attrIds07.
        attrIds05 = new int[]{0x01010140, 0x7F04023A};
        // Twenty-two entries, ending with 0x7F0403A1 and 0x7F0403A4. That pair makes up all of
        // attrIds27 and also appears in attrIds08, attrIds20, attrIds24, attrIds37 and attrIds43.
        attrIds06 = new int[]{
            0x0101011F, 0x01010120, 0x01010440, 0x7F04004C, 0x7F04005A, 0x7F04005B,
            0x7F04005C, 0x7F04005D, 0x7F04005E, 0x7F040060, 0x7F040061, 0x7F040062,
            0x7F0401E7, 0x7F0402D8, 0x7F0402D9, 0x7F0402DA, 0x7F04034E, 0x7F040350,
            0x7F040351, 0x7F040354, 0x7F0403A1, 0x7F0403A4
        };
        // Thirteen entries; its values from 0x7F04011F to 0x7F040125 are those of attrIds37
        // without 0x7F040121 and 0x7F040124.
        attrIds07 = new int[]{
            0x0101013F, 0x01010140, 0x7F04008F, 0x7F040090, 0x7F040091, 0x7F040093,
            0x7F040094, 0x7F040095, 0x7F04011F, 0x7F040120, 0x7F040122, 0x7F040123,
            0x7F040125
        };
        // Forty-two entries, the second longest array; index 0 holds 0x01010034, which also opens
        // attrIds29 and attrIds44.
        attrIds08 = new int[]{
            0x01010034, 0x01010095, 0x01010098, 0x010100AB, 0x0101011F, 0x0101014F,
            0x010101E5, 0x7F0400A9, 0x7F0400AA, 0x7F0400AE, 0x7F0400AF, 0x7F0400B1,
            0x7F0400B2, 0x7F0400B3, 0x7F0400B5, 0x7F0400B6, 0x7F0400B7, 0x7F0400B8,
            0x7F0400B9, 0x7F0400BA, 0x7F0400BB, 0x7F0400C0, 0x7F0400C1, 0x7F0400C2,
            0x7F0400C4, 0x7F0400D3, 0x7F0400D4, 0x7F0400D5, 0x7F0400D6, 0x7F0400D7,
            0x7F0400D8, 0x7F0400D9, 0x7F040191, 0x7F0401F4, 0x7F040201, 0x7F040205,
            0x7F04038E, 0x7F0403A1, 0x7F0403A4, 0x7F0403AB, 0x7F04043A, 0x7F040449
        };
        // Shares 0x7F04039E and 0x7F0403B4 with attrIds21.
        attrIds09 = new int[]{
            0x7F0400A8, 0x7F0400BC, 0x7F0400BD, 0x7F0400BE, 0x7F04039E, 0x7F0403B3,
            0x7F0403B4
        };
        attrIds10 = new int[]{0x7F040215, 0x7F040217, 0x7F040218};
        attrIds11 = new int[]{0x7F0400CF, 0x7F0400D2};
        attrIds12 = new int[]{0x7F0400D0, 0x7F0402F7, 0x7F04039F};
        attrIds13 = new int[]{0x7F0400DD, 0x7F040183, 0x7F0401A6, 0x7F0401F4, 0x7F0403AB, 0x7F0403AF};
        // attrIds15 is the first entry of attrIds14 alone, so index 0 means 0x7F040058 in both
        // arrays.
        attrIds14 = new int[]{0x7F040058, 0x7F040059};
        attrIds15 = new int[]{0x7F040058};
        attrIds16 = new int[]{0x7F04024B, 0x7F0402AE};
        attrIds17 = new int[]{0x01010109, 0x01010200, 0x7F0401E4};
        attrIds18 = new int[]{0x7F040212, 0x7F040216};
        attrIds19 = new int[]{0x01010220, 0x7F0403B0, 0x7F0403B1};
        // Twenty-one entries; indexes 1 to 4 hold 0x010101B7–0x010101BA, which are also the first
        // four entries of attrIds23. It also holds 0x7F04012F, the one value missing from the run
        // in attrIds36.
        attrIds20 = new int[]{
            0x010100D4, 0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x010101E5,
            0x7F04004C, 0x7F04004D, 0x7F04012F, 0x7F040183, 0x7F040200, 0x7F040202,
            0x7F040203, 0x7F040204, 0x7F040206, 0x7F040207, 0x7F04038E, 0x7F0403A1,
            0x7F0403A4, 0x7F0403D6, 0x7F0403D7
        };
        attrIds21 = new int[]{0x7F0400A7, 0x7F04039E, 0x7F0403B4};
        attrIds22 = new int[]{
            0x0101020D, 0x7F04014A, 0x7F04014B, 0x7F04014C, 0x7F04014D, 0x7F040340,
            0x7F040380, 0x7F0404BE, 0x7F0404BF, 0x7F0404C0
        };
        attrIds23 = new int[]{
            0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA, 0x7F040238, 0x7F040244,
            0x7F040245, 0x7F04024C, 0x7F04024D, 0x7F040251
        };
        attrIds24 = new int[]{
            0x010101E5, 0x7F040092, 0x7F0400A9, 0x7F0400AB, 0x7F0400AC, 0x7F0400AD,
            0x7F0400AE, 0x7F04038E, 0x7F0403A1, 0x7F0403A4, 0x7F0403D0, 0x7F0403D6,
            0x7F0403D7
        };
        // attrIds26 is attrIds25 without its middle value, and attrIds39 holds only attrIds25's
        // last value. 0x7F0404A1 is at index 2 in attrIds25, index 1 in attrIds26 and index 0 in
        // attrIds39.
        attrIds25 = new int[]{0x7F040085, 0x7F0400A1, 0x7F0404A1};
        attrIds26 = new int[]{0x7F040085, 0x7F0404A1};
        attrIds27 = new int[]{0x7F0403A1, 0x7F0403A4};
        // attrIds28 and attrIds29 differ only at index 0; indexes 1 and 2 hold the same values in
        // both.
        attrIds28 = new int[]{0x010104B6, 0x0101057F, 0x7F0402AD};
        attrIds29 = new int[]{0x01010034, 0x0101057F, 0x7F0402AD};
        attrIds30 = new int[]{0x7F0400D1, 0x7F040254};
        attrIds31 = new int[]{0x7F0402C1, 0x7F0402C3, 0x7F04033A, 0x7F0403DF, 0x7F040463};
        // Of the recurring pair, only 0x7F0403A1 is here, at the last index, 4.
        attrIds32 = new int[]{0x01010155, 0x01010159, 0x010101A5, 0x7F0402D7, 0x7F0403A1};
        attrIds33 = new int[]{
            0x7F04004C, 0x7F040183, 0x7F040236, 0x7F040237, 0x7F04023C, 0x7F04023D,
            0x7F040241, 0x7F040242, 0x7F040243, 0x7F04024F, 0x7F040250, 0x7F040251,
            0x7F040259, 0x7F04030A
        };
        // Its single value is the middle entry of attrIds12.
        attrIds34 = new int[]{0x7F0402F7};
        attrIds35 = new int[]{0x7F04005F};
        // Ten entries covering 0x7F04012A–0x7F040134, except 0x7F04012F.
        attrIds36 = new int[]{
            0x7F04012A, 0x7F04012B, 0x7F04012C, 0x7F04012D, 0x7F04012E, 0x7F040130,
            0x7F040131, 0x7F040132, 0x7F040133, 0x7F040134
        };
        attrIds37 = new int[]{
            0x7F04011F, 0x7F040120, 0x7F040121, 0x7F040122, 0x7F040123, 0x7F040124,
            0x7F040125, 0x7F0403A1, 0x7F0403A4, 0x7F0403D6, 0x7F0403D7
        };
        attrIds38 = new int[]{
            0x0101011F, 0x7F040025, 0x7F040033, 0x7F040049, 0x7F04004C, 0x7F04004D,
            0x7F040183, 0x7F040301
        };
        attrIds39 = new int[]{0x7F0404A1};
        // Twenty-six entries: a consecutive run of 22 values from 0x7F0403EB to 0x7F040400, then
        // 0x7F040402, 0x7F040404, 0x7F040405 and 0x7F040406.
        attrIds40 = new int[]{
            0x7F0403EB, 0x7F0403EC, 0x7F0403ED, 0x7F0403EE, 0x7F0403EF, 0x7F0403F0,
            0x7F0403F1, 0x7F0403F2, 0x7F0403F3, 0x7F0403F4, 0x7F0403F5, 0x7F0403F6,
            0x7F0403F7, 0x7F0403F8, 0x7F0403F9, 0x7F0403FA, 0x7F0403FB, 0x7F0403FC,
            0x7F0403FD, 0x7F0403FE, 0x7F0403FF, 0x7F040400, 0x7F040402, 0x7F040404,
            0x7F040405, 0x7F040406
        };
        attrIds41 = new int[]{
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009A, 0x0101009B,
            0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103AC, 0x01010585,
            0x7F0401D8, 0x7F0401E1, 0x7F04040D, 0x7F040444
        };
        attrIds42 = new int[]{0x7F04043F};
        // The longest array, with 67 entries: seven 0x0101 values first, then 60 0x7F04 values.
        attrIds43 = new int[]{
            0x0101000E, 0x0101009A, 0x0101011F, 0x0101013F, 0x01010150, 0x01010157,
            0x0101015A, 0x7F04006D, 0x7F04006E, 0x7F04006F, 0x7F040070, 0x7F040071,
            0x7F040072, 0x7F040073, 0x7F040074, 0x7F040075, 0x7F040076, 0x7F040077,
            0x7F040135, 0x7F040136, 0x7F040137, 0x7F040138, 0x7F040139, 0x7F04013A,
            0x7F040189, 0x7F04018A, 0x7F04018B, 0x7F04018C, 0x7F04018D, 0x7F04018E,
            0x7F040193, 0x7F040194, 0x7F040195, 0x7F040196, 0x7F040197, 0x7F040198,
            0x7F040199, 0x7F04019D, 0x7F0401EF, 0x7F0401F0, 0x7F0401F1, 0x7F0401F2,
            0x7F0401F7, 0x7F0401F8, 0x7F0401F9, 0x7F0401FA, 0x7F040358, 0x7F040359,
            0x7F04035A, 0x7F04035B, 0x7F04035C, 0x7F040365, 0x7F040366, 0x7F040367,
            0x7F040372, 0x7F040373, 0x7F040374, 0x7F0403A1, 0x7F0403A4, 0x7F0403C8,
            0x7F0403C9, 0x7F0403CA, 0x7F0403CB, 0x7F0403CC, 0x7F0403E3, 0x7F0403E4,
            0x7F0403E5
        };
        attrIds44 = new int[]{0x01010034, 0x7F04018F, 0x7F040190};
    }
}
