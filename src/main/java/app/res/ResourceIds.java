/*
 * Holds two kinds of fixed data and no behaviour: int constants named attrIndex… with values from
 * 0 to 71, and int arrays named styleableIds… whose ids rise in strictly ascending order. Nothing
 * is computed here. The arrays are built once when the class is initialized, and the constants are
 * compile-time values. The names alone do not pair a constant with an array, so a constant means
 * something only when read as array[index] against the array whose layout it describes. Any change
 * to an array's order or length moves the positions those constants stand for.
 */
package app.res;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public abstract class ResourceIds
{
 /**
  * Each attrIndex field is a static final int with a literal initializer, so Java treats it as a
  * constant variable. The compiler copies the value into every class that reads it, and reading it
  * does not start initialization of this class. A changed value therefore reaches other classes
  * only after they are recompiled as well.
  */
 public static final int attrIndexA0 = 17;
 public static final int attrIndexA3 = 2;
 public static final int attrIndexA4 = 3;
 /**
  * A5 holds 18, the same as attrIndexB0 and attrIndexD7 below. Equal values are not a conflict,
  * because an index only picks a slot within the array it is applied to. Two constants with the
  * same value name the same slot only when they are used with the same array.
  */
 public static final int attrIndexA5 = 18;
 public static final int attrIndexA6 = 0;
 public static final int attrIndexA7 = 15;
 /**
  * At 69 this index needs an array of at least 70 entries. Against a shorter one, such as
  * styleableIdsA with its 29 ids, the lookup throws ArrayIndexOutOfBoundsException instead of
  * returning a value. Indices are zero-based, so the largest legal value for an array of length n
  * is n - 1.
  */
 public static final int attrIndexA8 = 69;
 public static final int attrIndexB0 = 18;
 public static final int attrIndexB3 = 3;
 public static final int attrIndexB4 = 4;
 public static final int attrIndexB5 = 19;
 public static final int attrIndexB6 = 1;
 public static final int attrIndexB7 = 16;
 public static final int attrIndexB8 = 70;
 public static final int attrIndexC0 = 19;
 public static final int attrIndexC3 = 4;
 public static final int attrIndexC5 = 20;
 public static final int attrIndexC6 = 2;
 public static final int attrIndexC7 = 17;
 public static final int attrIndexC8 = 71;
 public static final int attrIndexD0 = 20;
 /**
  * Zero is the first slot of any array it is used with and is legal for every non-empty array.
  * styleableIdsD and styleableIdsZ have no entries, so even index 0 throws on them.
  */
 public static final int attrIndexD1 = 0;
 public static final int attrIndexD3 = 6;
 public static final int attrIndexD5 = 21;
 public static final int attrIndexD6 = 3;
 public static final int attrIndexD7 = 18;
 public static final int attrIndexE0 = 21;
 public static final int attrIndexE1 = 1;
 public static final int attrIndexE3 = 7;
 public static final int attrIndexE5 = 22;
 public static final int attrIndexE6 = 4;
 public static final int attrIndexE7 = 19;
 /**
  * E8 is 0 although A8, B8 and C8 just above hold 69, 70 and 71. Fields that share a trailing
  * digit therefore do not form one counting run. The only real test that an index fits is its use
  * against a concrete array.
  */
 public static final int attrIndexE8 = 0;
 /**
  * F0 is 23 while E0 is 21, and no field ending in 0 holds 22. Code needing that slot has no named
  * constant for it. A new one needs a name not already taken, since Java rejects two fields with
  * the same name in one class.
  */
 public static final int attrIndexF0 = 23;
 public static final int attrIndexF3 = 8;
 /**
  * F5 and F0 both hold 23. As with any repeated value, they point at the same slot only if applied
  * to the same array.
  */
 public static final int attrIndexF5 = 23;
 public static final int attrIndexF6 = 5;
 public static final int attrIndexF7 = 20;
 public static final int attrIndexF8 = 1;
 /**
  * The fields from G to Z with no digit count up by one per letter, from G at 0 to Z at 19. For
  * example, attrIndexM, seventh in that run, holds 6. Reordering or removing one of them does not
  * renumber the rest, because each value is a separate literal.
  */
 public static final int attrIndexG = 0;
 public static final int attrIndexG1 = 0;
 public static final int attrIndexG3 = 9;
 public static final int attrIndexG5 = 24;
 public static final int attrIndexG6 = 6;
 public static final int attrIndexG7 = 21;
 public static final int attrIndexG8 = 2;
 public static final int attrIndexH = 1;
 public static final int attrIndexH1 = 1;
 public static final int attrIndexH5 = 25;
 public static final int attrIndexH6 = 7;
 public static final int attrIndexH7 = 22;
 public static final int attrIndexI = 2;
 public static final int attrIndexI1 = 2;
 public static final int attrIndexI3 = 0;
 public static final int attrIndexI5 = 26;
 public static final int attrIndexI6 = 8;
 public static final int attrIndexI7 = 23;
 public static final int attrIndexJ = 3;
 public static final int attrIndexJ3 = 1;
 public static final int attrIndexJ5 = 27;
 public static final int attrIndexJ6 = 9;
 public static final int attrIndexJ7 = 24;
 public static final int attrIndexK = 4;
 public static final int attrIndexK3 = 2;
 /**
  * K5 jumps to 30 after J5 at 27, and no field ending in 5 holds 28 or 29. Slots 28 and 29 of the
  * array these fields serve can still be read, but only by writing the number directly.
  */
 public static final int attrIndexK5 = 30;
 public static final int attrIndexK7 = 25;
 public static final int attrIndexL = 5;
 public static final int attrIndexL0 = 0;
 public static final int attrIndexL3 = 3;
 public static final int attrIndexL5 = 31;
 public static final int attrIndexL7 = 26;
 public static final int attrIndexM = 6;
 public static final int attrIndexM0 = 1;
 public static final int attrIndexM3 = 4;
 /**
  * M4 through Q4 run from 0 to 4, and S4 starts again at 0 a few lines down. A value says which
  * slot to read, never which array to read it from.
  */
 public static final int attrIndexM4 = 0;
 public static final int attrIndexM5 = 32;
 public static final int attrIndexM7 = 27;
 public static final int attrIndexN = 7;
 public static final int attrIndexN0 = 2;
 public static final int attrIndexN3 = 5;
 public static final int attrIndexN4 = 1;
 public static final int attrIndexN5 = 33;
 public static final int attrIndexN7 = 28;
 public static final int attrIndexO = 8;
 public static final int attrIndexO0 = 3;
 public static final int attrIndexO3 = 6;
 public static final int attrIndexO4 = 2;
 public static final int attrIndexO5 = 34;
 public static final int attrIndexO7 = 29;
 public static final int attrIndexP = 9;
 public static final int attrIndexP0 = 4;
 public static final int attrIndexP3 = 7;
 public static final int attrIndexP4 = 3;
 public static final int attrIndexP7 = 30;
 public static final int attrIndexQ = 10;
 public static final int attrIndexQ0 = 5;
 public static final int attrIndexQ3 = 8;
 public static final int attrIndexQ4 = 4;
 public static final int attrIndexQ7 = 31;
 public static final int attrIndexR = 11;
 public static final int attrIndexR0 = 6;
 public static final int attrIndexR3 = 9;
 public static final int attrIndexR6 = 0;
 public static final int attrIndexR7 = 32;
 public static final int attrIndexS = 12;
 public static final int attrIndexS0 = 7;
 public static final int attrIndexS2 = 0;
 public static final int attrIndexS4 = 0;
 public static final int attrIndexS7 = 33;
 public static final int attrIndexT = 13;
 public static final int attrIndexT0 = 8;
 public static final int attrIndexT2 = 1;
 public static final int attrIndexT4 = 1;
 public static final int attrIndexT7 = 34;
 public static final int attrIndexU = 14;
 public static final int attrIndexU0 = 9;
 public static final int attrIndexU2 = 2;
 public static final int attrIndexU3 = 0;
 public static final int attrIndexU4 = 2;
 public static final int attrIndexU7 = 35;
 public static final int attrIndexV = 15;
 public static final int attrIndexV0 = 10;
 public static final int attrIndexV2 = 3;
 public static final int attrIndexV3 = 1;
 public static final int attrIndexV4 = 3;
 /**
  * V5 and V6 are both 0 and sit next to V4 at 3. Neighbouring names carry unrelated values, so
  * copying a nearby constant when adding a field does not give a related position.
  */
 public static final int attrIndexV5 = 0;
 public static final int attrIndexV6 = 0;
 public static final int attrIndexV7 = 36;
 public static final int attrIndexW = 16;
 public static final int attrIndexW0 = 11;
 public static final int attrIndexW2 = 4;
 public static final int attrIndexW3 = 2;
 public static final int attrIndexW4 = 4;
 public static final int attrIndexW6 = 1;
 public static final int attrIndexW7 = 37;
 public static final int attrIndexX = 17;
 public static final int attrIndexX0 = 12;
 public static final int attrIndexX2 = 5;
 public static final int attrIndexX3 = 3;
 public static final int attrIndexX4 = 5;
 public static final int attrIndexX6 = 2;
 public static final int attrIndexX7 = 38;
 public static final int attrIndexY = 18;
 public static final int attrIndexY0 = 13;
 public static final int attrIndexY1 = 0;
 public static final int attrIndexY3 = 4;
 public static final int attrIndexY4 = 6;
 public static final int attrIndexY6 = 3;
 public static final int attrIndexY7 = 39;
 public static final int attrIndexZ = 19;
 public static final int attrIndexZ0 = 14;
 public static final int attrIndexZ1 = 1;
 public static final int attrIndexZ2 = 0;
 public static final int attrIndexZ3 = 6;
 public static final int attrIndexZ4 = 7;
 public static final int attrIndexZ6 = 4;
 public static final int attrIndexZ7 = 40;
 /**
  * From here the fields carry Lower in their names. Their values are independent of the upper-case
  * field with the same letter and digit, as attrIndexLowerA0 at 20 against attrIndexA0 at 17
  * shows.
  */
 public static final int attrIndexLowerA0 = 20;
 public static final int attrIndexLowerA1 = 15;
 public static final int attrIndexLowerA3 = 1;
 public static final int attrIndexLowerA4 = 7;
 public static final int attrIndexLowerA5 = 8;
 public static final int attrIndexLowerA6 = 0;
 public static final int attrIndexLowerA7 = 5;
 public static final int attrIndexLowerA8 = 41;
 public static final int attrIndexLowerB0 = 21;
 public static final int attrIndexLowerB1 = 16;
 public static final int attrIndexLowerB2 = 0;
 public static final int attrIndexLowerB3 = 2;
 public static final int attrIndexLowerB4 = 8;
 public static final int attrIndexLowerB5 = 9;
 public static final int attrIndexLowerB7 = 6;
 public static final int attrIndexLowerB8 = 42;
 public static final int attrIndexLowerC1 = 17;
 public static final int attrIndexLowerC2 = 1;
 public static final int attrIndexLowerC3 = 3;
 public static final int attrIndexLowerC4 = 9;
 public static final int attrIndexLowerC5 = 10;
 public static final int attrIndexLowerC6 = 0;
 public static final int attrIndexLowerC7 = 7;
 public static final int attrIndexLowerC8 = 43;
 public static final int attrIndexLowerD1 = 18;
 public static final int attrIndexLowerD2 = 2;
 public static final int attrIndexLowerD3 = 4;
 public static final int attrIndexLowerD4 = 10;
 public static final int attrIndexLowerD5 = 11;
 public static final int attrIndexLowerD7 = 8;
 public static final int attrIndexLowerD8 = 44;
 public static final int attrIndexLowerE1 = 19;
 public static final int attrIndexLowerE2 = 3;
 public static final int attrIndexLowerE3 = 5;
 public static final int attrIndexLowerE5 = 12;
 public static final int attrIndexLowerE7 = 9;
 public static final int attrIndexLowerE8 = 45;
 public static final int attrIndexLowerF0 = 0;
 public static final int attrIndexLowerF1 = 20;
 public static final int attrIndexLowerF2 = 4;
 public static final int attrIndexLowerF3 = 6;
 public static final int attrIndexLowerF5 = 13;
 public static final int attrIndexLowerF7 = 10;
 public static final int attrIndexLowerF8 = 46;
 public static final int attrIndexLowerG0 = 1;
 public static final int attrIndexLowerG1 = 21;
 public static final int attrIndexLowerG2 = 5;
 public static final int attrIndexLowerG3 = 7;
 public static final int attrIndexLowerG6 = 0;
 public static final int attrIndexLowerG7 = 12;
 public static final int attrIndexLowerG8 = 47;
 public static final int attrIndexLowerH0 = 2;
 public static final int attrIndexLowerH1 = 22;
 public static final int attrIndexLowerH2 = 6;
 public static final int attrIndexLowerH3 = 8;
 public static final int attrIndexLowerH4 = 0;
 public static final int attrIndexLowerH6 = 1;
 public static final int attrIndexLowerH7 = 14;
 public static final int attrIndexLowerH8 = 48;
 public static final int attrIndexLowerI1 = 23;
 public static final int attrIndexLowerI2 = 7;
 public static final int attrIndexLowerI3 = 9;
 public static final int attrIndexLowerI4 = 1;
 public static final int attrIndexLowerI5 = 0;
 public static final int attrIndexLowerI6 = 2;
 public static final int attrIndexLowerI8 = 49;
 public static final int attrIndexLowerJ0 = 0;
 public static final int attrIndexLowerJ1 = 24;
 public static final int attrIndexLowerJ2 = 8;
 public static final int attrIndexLowerJ3 = 10;
 public static final int attrIndexLowerJ5 = 1;
 public static final int attrIndexLowerJ6 = 3;
 public static final int attrIndexLowerJ7 = 0;
 public static final int attrIndexLowerJ8 = 50;
 public static final int attrIndexLowerK0 = 1;
 public static final int attrIndexLowerK1 = 25;
 public static final int attrIndexLowerK2 = 9;
 public static final int attrIndexLowerK3 = 11;
 public static final int attrIndexLowerK4 = 0;
 public static final int attrIndexLowerK5 = 2;
 public static final int attrIndexLowerK6 = 4;
 public static final int attrIndexLowerK8 = 51;
 public static final int attrIndexLowerL = 0;
 public static final int attrIndexLowerL0 = 2;
 public static final int attrIndexLowerL1 = 26;
 public static final int attrIndexLowerL2 = 10;
 public static final int attrIndexLowerL3 = 12;
 public static final int attrIndexLowerL4 = 1;
 public static final int attrIndexLowerL5 = 3;
 public static final int attrIndexLowerL6 = 5;
 public static final int attrIndexLowerL7 = 0;
 public static final int attrIndexLowerL8 = 52;
 public static final int attrIndexLowerM = 1;
 public static final int attrIndexLowerM0 = 3;
 public static final int attrIndexLowerM1 = 27;
 public static final int attrIndexLowerM2 = 11;
 public static final int attrIndexLowerM3 = 13;
 public static final int attrIndexLowerM5 = 4;
 public static final int attrIndexLowerM6 = 6;
 public static final int attrIndexLowerM7 = 1;
 public static final int attrIndexLowerM8 = 53;
 public static final int attrIndexLowerN = 2;
 public static final int attrIndexLowerN0 = 4;
 public static final int attrIndexLowerN1 = 28;
 public static final int attrIndexLowerN2 = 12;
 public static final int attrIndexLowerN3 = 14;
 public static final int attrIndexLowerN5 = 5;
 public static final int attrIndexLowerN6 = 7;
 public static final int attrIndexLowerN7 = 2;
 public static final int attrIndexLowerN8 = 54;
 public static final int attrIndexLowerO = 3;
 public static final int attrIndexLowerO0 = 5;
 public static final int attrIndexLowerO1 = 29;
 public static final int attrIndexLowerO2 = 15;
 /**
  * LowerO2 jumps to 15 after LowerN2 at 12, so no field ending in 2 holds 13 or 14. LowerO3 on the
  * next line also holds 15, which, as elsewhere, names one slot only when both are used with the
  * same array.
  */
 public static final int attrIndexLowerO3 = 15;
 public static final int attrIndexLowerO4 = 0;
 public static final int attrIndexLowerO5 = 6;
 public static final int attrIndexLowerO6 = 8;
 public static final int attrIndexLowerO7 = 3;
 public static final int attrIndexLowerO8 = 55;
 public static final int attrIndexLowerP = 4;
 public static final int attrIndexLowerP0 = 6;
 public static final int attrIndexLowerP1 = 30;
 public static final int attrIndexLowerP2 = 16;
 public static final int attrIndexLowerP3 = 16;
 public static final int attrIndexLowerP4 = 1;
 public static final int attrIndexLowerP5 = 7;
 public static final int attrIndexLowerP6 = 9;
 public static final int attrIndexLowerP7 = 4;
 public static final int attrIndexLowerP8 = 56;
 public static final int attrIndexLowerQ = 5;
 public static final int attrIndexLowerQ0 = 7;
 public static final int attrIndexLowerQ1 = 31;
 /**
  * LowerQ3 is 19 while LowerP3 above is 16. Slots 17 and 18 have no field ending in 3, so a gap in
  * the numbers is not a sign of a missing line that would shift the later ones.
  */
 public static final int attrIndexLowerQ3 = 19;
 public static final int attrIndexLowerQ4 = 2;
 public static final int attrIndexLowerQ5 = 8;
 public static final int attrIndexLowerQ7 = 5;
 public static final int attrIndexLowerQ8 = 57;
 public static final int attrIndexLowerR = 6;
 public static final int attrIndexLowerR0 = 8;
 public static final int attrIndexLowerR1 = 32;
 public static final int attrIndexLowerR2 = 0;
 public static final int attrIndexLowerR3 = 20;
 public static final int attrIndexLowerR5 = 9;
 public static final int attrIndexLowerR7 = 6;
 public static final int attrIndexLowerR8 = 58;
 public static final int attrIndexLowerS = 7;
 public static final int attrIndexLowerS0 = 9;
 public static final int attrIndexLowerS1 = 33;
 public static final int attrIndexLowerS3 = 21;
 public static final int attrIndexLowerS4 = 0;
 public static final int attrIndexLowerS5 = 10;
 public static final int attrIndexLowerS6 = 2;
 public static final int attrIndexLowerS7 = 7;
 public static final int attrIndexLowerS8 = 59;
 public static final int attrIndexLowerT = 8;
 public static final int attrIndexLowerT0 = 10;
 public static final int attrIndexLowerT1 = 34;
 public static final int attrIndexLowerT4 = 1;
 public static final int attrIndexLowerT5 = 11;
 public static final int attrIndexLowerT6 = 3;
 public static final int attrIndexLowerT7 = 8;
 /**
  * LowerT8 is 62 right after LowerS8 at 59, and no field ending in 8 holds 60 or 61. The values
  * from LowerT8 to LowerZ8 keep climbing by one from 62 to 68.
  */
 public static final int attrIndexLowerT8 = 62;
 public static final int attrIndexLowerU0 = 11;
 public static final int attrIndexLowerU1 = 35;
 public static final int attrIndexLowerU3 = 0;
 public static final int attrIndexLowerU4 = 2;
 public static final int attrIndexLowerU5 = 12;
 public static final int attrIndexLowerU6 = 4;
 public static final int attrIndexLowerU7 = 9;
 public static final int attrIndexLowerU8 = 63;
 public static final int attrIndexLowerV0 = 12;
 public static final int attrIndexLowerV1 = 36;
 public static final int attrIndexLowerV3 = 1;
 public static final int attrIndexLowerV5 = 13;
 public static final int attrIndexLowerV6 = 5;
 public static final int attrIndexLowerV7 = 10;
 public static final int attrIndexLowerV8 = 64;
 /**
  * LowerW restarts at 0 after LowerT reached 8, and LowerU and LowerV have no form without a
  * digit. The run from LowerL to LowerT and the run from LowerW to LowerY are two separate counts,
  * each starting at 0.
  */
 public static final int attrIndexLowerW = 0;
 public static final int attrIndexLowerW0 = 13;
 public static final int attrIndexLowerW1 = 37;
 public static final int attrIndexLowerW2 = 0;
 public static final int attrIndexLowerW3 = 2;
 public static final int attrIndexLowerW5 = 14;
 public static final int attrIndexLowerW6 = 6;
 public static final int attrIndexLowerW7 = 11;
 public static final int attrIndexLowerW8 = 65;
 public static final int attrIndexLowerX = 1;
 public static final int attrIndexLowerX0 = 14;
 /**
  * LowerX1 is 39 while LowerW1 is 37, so no field ending in 1 holds 38. The lower-case fields
  * ending in 1 otherwise climb by one from LowerA1 at 15.
  */
 public static final int attrIndexLowerX1 = 39;
 public static final int attrIndexLowerX2 = 1;
 public static final int attrIndexLowerX3 = 3;
 public static final int attrIndexLowerX4 = 0;
 public static final int attrIndexLowerX5 = 15;
 public static final int attrIndexLowerX7 = 12;
 public static final int attrIndexLowerX8 = 66;
 public static final int attrIndexLowerY = 2;
 public static final int attrIndexLowerY0 = 15;
 public static final int attrIndexLowerY1 = 40;
 public static final int attrIndexLowerY2 = 2;
 public static final int attrIndexLowerY4 = 1;
 public static final int attrIndexLowerY5 = 16;
 public static final int attrIndexLowerY7 = 13;
 public static final int attrIndexLowerY8 = 67;
 public static final int attrIndexLowerZ0 = 16;
 public static final int attrIndexLowerZ1 = 41;
 public static final int attrIndexLowerZ3 = 1;
 public static final int attrIndexLowerZ4 = 2;
 public static final int attrIndexLowerZ5 = 17;
 public static final int attrIndexLowerZ7 = 14;
 /**
  * attrIndexC8 at 71 is the largest index in the file, so the array it is used with must hold at
  * least 72 ids. The smallest value anywhere is 0, and no index is negative.
  */
 public static final int attrIndexLowerZ8 = 68;
 /**
  * Each styleableIds field is a final reference, but the array it points to is not fixed. A write
  * such as styleableIdsA[0] = x would be seen by every reader in the program, so the contents must
  * be treated as read-only. The ids rise strictly, and no id repeats within one array. This array
  * holds 29 ids, for example 2130969006 at position 12.
  */
 public static final int[] styleableIdsA = {2130968649, 2130968656, 2130968657, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968946, 2130968969, 2130968970, 2130969006, 2130969132, 2130969140, 2130969146, 2130969147, 2130969151, 2130969169, 2130969192, 2130969316, 2130969446, 2130969512, 2130969520, 2130969521, 2130969653, 2130969657, 2130969792, 2130969806};
 /**
  * A one-element array, so 0 is its only legal index. styleableIdsC, styleableIdsG0,
  * styleableIdsV1 and the other one-element arrays below follow the same rule.
  */
 public static final int[] styleableIdsB = {16842931};
 public static final int[] styleableIdsC = {16843071};
 /**
  * An empty array has length 0, so every index, including 0, is out of range. It can still be
  * passed anywhere an int[] is expected, and a loop over it runs zero times.
  */
 public static final int[] styleableIdsD = {};
 /**
  * Six ids, so positions 0 to 5 are valid: index 5 yields 2130969806 and index 6 throws. Its first
  * two ids, 2130968649 and 2130968656, also open styleableIdsA at positions 0 and 1. From position
  * 2 onward the two arrays differ, so an index that works for one is not interchangeable with the
  * other.
  */
 public static final int[] styleableIdsE = {2130968649, 2130968656, 2130968806, 2130969132, 2130969657, 2130969806};
 public static final int[] styleableIdsF = {2130969036, 2130969176};
 public static final int[] styleableIdsG = {16842994, 2130968722, 2130968725, 2130969305, 2130969306, 2130969441, 2130969591, 2130969599};
 /**
  * This array holds the same six ids, in the same order, as styleableIdsUpperM6. The two are still
  * separate objects, so a write to one would not show in the other, and == between them is false.
  */
 public static final int[] styleableIdsH = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
 public static final int[] styleableIdsI = {16842960, 16843161};
 public static final int[] styleableIdsJ = {16843161, 16843849, 16843850, 16843851};
 /**
  * 2130969006 sits at position 3 here, at 12 in styleableIdsA and at 0 in styleableIdsV1. The same
  * id therefore needs a different index constant for each array that contains it.
  */
 public static final int[] styleableIdsK = {16842964, 16843919, 16844096, 2130969006, 2130969037, 2130969294, 2130969295, 2130969296, 2130969642};
 public static final int[] styleableIdsU = {2130969633, 2130969634, 2130969638, 2130969639};
 public static final int[] styleableIdsV = {2130969290, 2130969291, 2130969292};
 /**
  * Like styleableIdsD, this array has no entries. The two are distinct objects even though both
  * are empty, so == between them is false while java.util.Arrays.equals returns true.
  */
 public static final int[] styleableIdsZ = {};
 public static final int[] styleableIdsUpperA = {16843033, 2130969621, 2130969789, 2130969790};
 public static final int[] styleableIdsUpperB = {16843074, 2130969783, 2130969784, 2130969785};
 public static final int[] styleableIdsUpperC = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
 public static final int[] styleableIdsUpperD = {16842804, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968986, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968993, 2130968994, 2130969010, 2130969072, 2130969108, 2130969117, 2130969218, 2130969298, 2130969701, 2130969757};
 /**
  * Inserting an id anywhere in this long array moves every later id up one place, so each index
  * constant used for a later slot would have to grow by one. Removing an id shifts them down.
  * Appending keeps existing positions, but the ascending order holds only if the new id is larger
  * than 2130969889.
  */
 public static final int[] styleableIdsUpperE = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968641, 2130968695, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968726, 2130968727, 2130968753, 2130968764, 2130968819, 2130968820, 2130968822, 2130968824, 2130968825, 2130968826, 2130968827, 2130968859, 2130968861, 2130968885, 2130968917, 2130968966, 2130968967, 2130968968, 2130968972, 2130968977, 2130968998, 2130968999, 2130969002, 2130969003, 2130969004, 2130969146, 2130969162, 2130969301, 2130969302, 2130969303, 2130969304, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969473, 2130969474, 2130969475, 2130969511, 2130969513, 2130969528, 2130969530, 2130969531, 2130969532, 2130969558, 2130969561, 2130969563, 2130969564, 2130969609, 2130969610, 2130969665, 2130969724, 2130969726, 2130969727, 2130969728, 2130969730, 2130969731, 2130969732, 2130969733, 2130969744, 2130969746, 2130969809, 2130969810, 2130969812, 2130969813, 2130969866, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889};
 public static final int[] styleableIdsUpperF = {2130968650, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130969148, 2130969149, 2130969372, 2130969453, 2130969455, 2130969863, 2130969864};
 public static final int[] styleableIdsC0 = {16843065, 2130969137, 2130969170, 2130969385, 2130969584, 2130969586, 2130969821, 2130969824, 2130969829};
 public static final int[] styleableIdsD0 = {2130968618, 2130968658, 2130969006, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969141, 2130969380, 2130969445, 2130969466, 2130969468, 2130969469, 2130969542};
 public static final int[] styleableIdsE0 = {16843072, 2130968892, 2130969186};
 /**
  * The seven ids of styleableIdsUpperE2 appear here as one block at positions 14 to 20. For
  * example, 2130969466 is at index 17 here and at index 3 in styleableIdsUpperE2.
  */
 public static final int[] styleableIdsI0 = {16843039, 16843040, 16843840, 2130968658, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130968690, 2130969124, 2130969321, 2130969322, 2130969323, 2130969466, 2130969468, 2130969469, 2130969472, 2130969571, 2130969579, 2130969583};
 public static final int[] styleableIdsG0 = {2130968623};
 public static final int[] styleableIdsH0 = {2130969527, 2130969582};
 public static final int[] styleableIdsI0Upper = {16843071, 16843072, 2130968730, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968908, 2130968909, 2130968911, 2130968912, 2130968914};
 public static final int[] styleableIdsJ0 = {16843016, 2130968750, 2130968751, 2130968752};
 public static final int[] styleableIdsK0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968756, 2130968757, 2130968761, 2130968762, 2130968765, 2130968766, 2130968767, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968780, 2130968781, 2130968782, 2130968784, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130969022, 2130969138, 2130969152, 2130969156, 2130969545, 2130969571, 2130969579, 2130969588, 2130969747, 2130969762};
 public static final int[] styleableIdsA1 = {2130968755, 2130968776, 2130968777, 2130968778, 2130969568, 2130969600, 2130969601};
 public static final int[] styleableIdsB1 = {2130969171, 2130969173, 2130969175};
 public static final int[] styleableIdsC1 = {2130968795, 2130968798};
 public static final int[] styleableIdsF1 = {2130968796, 2130969352, 2130969569};
 public static final int[] styleableIdsJ1 = {2130968810, 2130968811, 2130968812, 2130968915, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969054, 2130969119, 2130969375, 2130969552, 2130969554, 2130969643, 2130969792, 2130969794, 2130969795, 2130969802, 2130969805, 2130969808};
 public static final int[] styleableIdsK1 = {2130969228, 2130969229};
 public static final int[] styleableIdsL1 = {16843173, 16843551, 16844359, 2130968624, 2130969214};
 public static final int[] styleableIdsM1 = {16843015, 2130968719, 2130968728, 2130968729};
 /**
  * styleableIdsQ1 below shares most of these ids but adds 16843189 and 16843190 and lacks
  * 2130969248 and 2130969271. The positions of shared ids drift apart between the two arrays from
  * the first difference onward.
  */
 public static final int[] styleableIdsN1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968676, 2130968677, 2130968678, 2130968749, 2130968897, 2130968898, 2130968985, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969128, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969293, 2130969435, 2130969436, 2130969481, 2130969498, 2130969504, 2130969522, 2130969523, 2130969524, 2130969832, 2130969834, 2130969836, 2130969871};
 public static final int[] styleableIdsO1 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968749, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968894, 2130968897, 2130968898, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969128, 2130969222, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969289, 2130969293};
 public static final int[] styleableIdsP1 = {2130968900, 2130969503};
 public static final int[] styleableIdsQ1 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968676, 2130968677, 2130968678, 2130968749, 2130968893, 2130968897, 2130968898, 2130968964, 2130968985, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969128, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969293, 2130969435, 2130969436, 2130969481, 2130969498, 2130969504, 2130969524, 2130969834, 2130969836};
 public static final int[] styleableIdsR1 = {2130969213, 2130969641};
 public static final int[] styleableIdsS1 = {16842931, 2130969225, 2130969226, 2130969227, 2130969276, 2130969286, 2130969287};
 public static final int[] styleableIdsT1 = {2130968639, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130969382};
 public static final int[] styleableIdsU1 = {2130968637, 2130968638, 2130968675, 2130968818, 2130968990, 2130969123, 2130969608, 2130969768};
 public static final int[] styleableIdsV1 = {2130969006};
 public static final int[] styleableIdsW1 = {2130968809, 2130969006, 2130969047, 2130969048, 2130969138, 2130969588, 2130969592};
 public static final int[] styleableIdsX1 = {2130968679, 2130968680};
 public static final int[] styleableIdsA2 = {16842766, 2130968658, 2130968659, 2130968694, 2130969006, 2130969022, 2130969062, 2130969063, 2130969138, 2130969150, 2130969374, 2130969518, 2130969545, 2130969571, 2130969579, 2130969588, 2130969859};
 /**
  * A single id, equal to the first of the two ids in styleableIdsX1. It sits at position 0 in
  * both, so here index 0 happens to match across the two arrays.
  */
 public static final int[] styleableIdsQ2 = {2130968679};
 public static final int[] styleableIdsS2 = {2130969203, 2130969299};
 public static final int[] styleableIdsT2 = {2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115};
 public static final int[] styleableIdsU2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969107, 2130969116, 2130969117, 2130969118, 2130969856};
 public static final int[] styleableIdsV2 = {16843017, 16843264, 2130969121};
 /**
  * 16842961 is at position 2 here but at position 1 in styleableIdsUpperA2 on the next line, which
  * lacks 16842960. One missing id is enough to shift every later position.
  */
 public static final int[] styleableIdsZ2 = {16842755, 16842960, 16842961};
 public static final int[] styleableIdsUpperA2 = {16842755, 16842961};
 public static final int[] styleableIdsUpperB2 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
 public static final int[] styleableIdsUpperC2 = {16843173, 16844052};
 public static final int[] styleableIdsUpperD2 = {2130968626, 2130968691, 2130968713, 2130968916, 2130968937, 2130969164, 2130969165, 2130969166, 2130969167, 2130969464, 2130969547, 2130969548, 2130969550, 2130969873};
 public static final int[] styleableIdsUpperE2 = {2130969321, 2130969322, 2130969323, 2130969466, 2130969468, 2130969469, 2130969472};
 public static final int[] styleableIdsUpperF2 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969122, 2130969435, 2130969437, 2130969832, 2130969834, 2130969836};
 /**
  * This array and styleableIdsUpperI2 agree for their first 16 ids. After that this one holds
  * 2130969875 to 2130969879, while styleableIdsUpperI2 holds 2130969874 to 2130969878. For
  * example, 2130969875 is at index 16 here and at index 17 there.
  */
 public static final int[] styleableIdsUpperG2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969122, 2130969435, 2130969437, 2130969834, 2130969836, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879};
 public static final int[] styleableIdsUpperH2 = {2130968939, 2130968985, 2130969122, 2130969211, 2130969437, 2130969481, 2130969483, 2130969484, 2130969485, 2130969486, 2130969602, 2130969834};
 public static final int[] styleableIdsUpperI2 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969122, 2130969435, 2130969437, 2130969834, 2130969836, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878};
 public static final int[] styleableIdsUpperJ2 = {2130969122, 2130969437, 2130969438, 2130969439, 2130969456, 2130969458, 2130969459, 2130969838, 2130969839, 2130969840, 2130969868, 2130969869, 2130969870};
 /**
  * The run of ids skips 2130969264 between 2130969263 and 2130969265. From that point on,
  * positions here sit one lower than in an array such as styleableIdsN1 that holds the full run.
  */
 public static final int[] styleableIdsUpperK2 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968749, 2130968897, 2130968898, 2130969128, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969288, 2130969293, 2130969373, 2130969377, 2130969384, 2130969388};
 public static final int[] styleableIdsUpperL2 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968970, 2130968975, 2130969378, 2130969587};
 public static final int[] styleableIdsUpperM2 = {16842931, 16842996, 16842997, 16843137};
 public static final int[] styleableIdsUpperN2 = {2130969168, 2130969172};
 public static final int[] styleableIdsUpperO2 = {16843436, 16843437};
 public static final int[] styleableIdsUpperP2 = {2130968651, 2130968652, 2130968653, 2130968654};
 public static final int[] styleableIdsUpperQ2 = {2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329};
 public static final int[] styleableIdsUpperR2 = {16843296, 16843916, 2130969595, 2130969596, 2130969597, 2130969598};
 public static final int[] styleableIdsUpperY2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968658, 2130968659, 2130968925, 2130969006, 2130969151, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969545, 2130969571, 2130969579, 2130969644, 2130969645, 2130969807};
 public static final int[] styleableIdsT3 = {16842766, 2130968754, 2130969568, 2130969601};
 public static final int[] styleableIdsY3 = {16843277, 2130968952, 2130968953, 2130968954, 2130968955, 2130969451, 2130969529, 2130969890, 2130969891, 2130969892};
 public static final int[] styleableIdsUpperH3 = {16843191, 16843192, 16843193, 16843194, 2130969184, 2130969196, 2130969197, 2130969204, 2130969205, 2130969209};
 public static final int[] styleableIdsUpperS3 = {16843237, 2130968733, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130969545, 2130969571, 2130969579, 2130969635, 2130969644, 2130969645};
 public static final int[] styleableIdsUpperT3 = {16843015, 2130968719, 2130968721, 2130968723, 2130968724, 2130968728, 2130968748, 2130968763, 2130969024, 2130969032, 2130969861};
 public static final int[] styleableIdsE4 = {2130969636, 2130969637};
 public static final int[] styleableIdsF4 = {2130968971, 2130968973, 2130968974, 2130968976, 2130969219};
 public static final int[] styleableIdsG4 = {2130968728, 2130969861};
 public static final int[] styleableIdsJ4 = {2130969571, 2130969579};
 public static final int[] styleableIdsM4 = {2130969771, 2130969772, 2130969773, 2130969825, 2130969826, 2130969827};
 public static final int[] styleableIdsN4 = {16843958, 16844159, 2130969298};
 public static final int[] styleableIdsR4 = {16842804, 16844159, 2130969298};
 public static final int[] styleableIdsV4 = {2130968797, 2130969212};
 public static final int[] styleableIdsW4 = {2130969317, 2130969319, 2130969445, 2130969654, 2130969793};
 public static final int[] styleableIdsUpperC4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
 public static final int[] styleableIdsUpperD4 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968625, 2130968901, 2130969157, 2130969158, 2130969454, 2130969585, 2130969815};
 public static final int[] styleableIdsUpperE4 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969517, 2130969646};
 public static final int[] styleableIdsUpperF4 = {2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394};
 public static final int[] styleableIdsUpperG4 = {2130968628, 2130968631, 2130968985, 2130969434, 2130969436, 2130969481, 2130969522, 2130969523, 2130969524, 2130969834};
 public static final int[] styleableIdsUpperH4 = {2130969457, 2130969460};
 public static final int[] styleableIdsUpperI4 = {2130968634, 2130968938, 2130969222, 2130969395, 2130969435, 2130969589};
 public static final int[] styleableIdsUpperJ4 = {2130968956, 2130969223};
 public static final int[] styleableIdsUpperK4 = {2130969698, 2130969699, 2130969700};
 public static final int[] styleableIdsUpperL4 = {16843093, 16843097, 16843173, 2130969320, 2130969571};
 public static final int[] styleableIdsUpperR4 = {2130968658, 2130969006, 2130969182, 2130969183, 2130969188, 2130969189, 2130969193, 2130969194, 2130969195, 2130969207, 2130969208, 2130969209, 2130969217, 2130969379};
 public static final int[] styleableIdsG5 = {2130969131, 2130969191, 2130969381, 2130969466, 2130969472};
 public static final int[] styleableIdsH5 = {16842931, 16842964, 16842973, 16843039, 2130968697, 2130968973, 2130968974, 2130968996, 2130969006, 2130969131, 2130969183, 2130969185, 2130969187, 2130969188, 2130969189, 2130969190, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969206, 2130969209, 2130969210, 2130969379, 2130969571, 2130969579, 2130969647, 2130969648, 2130969649, 2130969650, 2130969816};
 public static final int[] styleableIdsUpperP5 = {2130968794, 2130969696};
 public static final int[] styleableIdsUpperQ5 = {2130968640, 2130968982, 2130968983, 2130968984, 2130969297, 2130969369, 2130969376, 2130969440, 2130969449, 2130969462, 2130969546, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969817, 2130969818, 2130969819};
 public static final int[] styleableIdsUpperR5 = {16843126, 16843465, 2130969463};
 public static final int[] styleableIdsUpperS5 = {2130969632};
 public static final int[] styleableIdsUpperT5 = {16842972, 16843551, 2130969264, 2130969435, 2130969871};
 public static final int[] styleableIdsUpperU5 = {2130969352};
 public static final int[] styleableIdsUpperW5 = {2130969386, 2130969862};
 public static final int[] styleableIdsUpperX5 = {2130969465, 2130969471};
 public static final int[] styleableIdsUpperY5 = {16842948, 16842987, 16842993, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969224, 2130969544, 2130969607, 2130969622};
 public static final int[] styleableIdsUpperZ5 = {2130969177};
 public static final int[] styleableIdsB6 = {2130968686};
 public static final int[] styleableIdsD6 = {16842804, 16843087, 16843088, 2130968957, 2130968960, 2130969006, 2130969120, 2130969139, 2130969445, 2130969644, 2130969645, 2130969791};
 public static final int[] styleableIdsE6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968642, 2130968799, 2130968891, 2130968959, 2130969125, 2130969131, 2130969139, 2130969159, 2130969221, 2130969525, 2130969526, 2130969555, 2130969556, 2130969557, 2130969652, 2130969661, 2130969860, 2130969872};
 public static final int[] styleableIdsF6 = {2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930};
 public static final int[] styleableIdsQ6 = {2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969571, 2130969579, 2130969644, 2130969645};
 public static final int[] styleableIdsR6 = {16843039, 16843040, 16843840, 2130968658, 2130968681, 2130968919, 2130969571, 2130969579};
 public static final int[] styleableIdsX6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969129, 2130969130, 2130969215, 2130969216, 2130969387, 2130969769, 2130969770, 2130969774, 2130969775, 2130969776, 2130969780, 2130969781, 2130969782, 2130969786, 2130969787, 2130969788, 2130969821, 2130969822, 2130969823, 2130969828};
 public static final int[] styleableIdsY6 = {2130969604, 2130969605, 2130969606};
 public static final int[] styleableIdsZ6 = {16843039, 2130968613, 2130968632, 2130968655, 2130968658, 2130968659, 2130969006, 2130969370, 2130969571, 2130969579};
 public static final int[] styleableIdsUpperK6 = {16842930, 16843126, 16843131, 16843362, 2130969512};
 public static final int[] styleableIdsUpperL6 = {16842960, 2130968899};
 /**
  * Identical in content and order to styleableIdsH. Either array gives the same result for the
  * same index, but they are different objects.
  */
 public static final int[] styleableIdsUpperM6 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
 public static final int[] styleableIdsUpperN6 = {16843161};
 public static final int[] styleableIdsUpperO6 = {2130968961};
 public static final int[] styleableIdsUpperP6 = {16843044, 16843045, 16843074, 2130969590, 2130969615, 2130969663, 2130969664, 2130969666, 2130969777, 2130969778, 2130969779, 2130969820, 2130969830, 2130969831};
 public static final int[] styleableIdsUpperQ6 = {2130969861};
 public static final int[] styleableIdsUpperS6 = {16842754, 16842994, 16843087};
 /**
  * The ids climb from 2130969667 to 2130969695 but skip 2130969689 and 2130969692. That leaves 27
  * entries rather than 29, so a position cannot be found by subtracting the first id. For example,
  * 2130969695 is at index 26, not 28.
  */
 public static final int[] styleableIdsUpperT6 = {2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969690, 2130969691, 2130969693, 2130969694, 2130969695};
 public static final int[] styleableIdsUpperU6 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969108, 2130969117, 2130969701, 2130969757};
 public static final int[] styleableIdsI7 = {2130969752};
 /**
  * 2130969571 and 2130969579 appear here and also make up all of styleableIdsJ4, where they sit at
  * positions 0 and 1. Here they sit much further along, after many smaller ids.
  */
 public static final int[] styleableIdsK7 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969025, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969033, 2130969034, 2130969038, 2130969133, 2130969134, 2130969135, 2130969136, 2130969142, 2130969143, 2130969144, 2130969145, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969500, 2130969501, 2130969502, 2130969514, 2130969515, 2130969516, 2130969571, 2130969579, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969658, 2130969659, 2130969660};
 public static final int[] styleableIdsUpperD8 = {16842804, 2130969020, 2130969021};
 /**
  * The ids 2130968902 to 2130968907 sit at positions 5 to 10 here, but at positions 3 to 8 in
  * styleableIdsA. An index constant chosen for one of them fits only one of the two arrays.
  */
 public static final int[] styleableIdsUpperH8 = {16842927, 16843072, 2130968720, 2130968807, 2130968808, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969316, 2130969318, 2130969371, 2130969379, 2130969443, 2130969444, 2130969512, 2130969653, 2130969655, 2130969656, 2130969792, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969803, 2130969804};
 public static final int[] styleableIdsUpperI8 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968658};
 public static final int[] styleableIdsUpperJ8 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969832};
 public static final int[] styleableIdsUpperK8 = {16842960, 2130968648, 2130968895, 2130968896, 2130969000, 2130969223, 2130969432, 2130969481, 2130969623, 2130969833, 2130969835};
 public static final int[] styleableIdsUpperL8 = {2130968899, 2130969538, 2130969539, 2130969540, 2130969541};
 public static final int[] styleableIdsUpperM8 = {16842752, 16842970, 2130969467, 2130969470, 2130969767};
 public static final int[] styleableIdsUpperN8 = {16842964, 2130968658, 2130968659};
 /**
  * A single id, which is also the first entry of styleableIdsN1, styleableIdsO1,
  * styleableIdsUpperK2 and styleableIdsUpperY5. In each of those it sits at position 0 too.
  */
 public static final int[] styleableIdsUpperO8 = {16842948};
 /**
  * Three ids at positions 0 to 2. The class ends with no method that reads any field, so every use
  * of these values lies in other classes.
  */
 public static final int[] styleableIdsUpperP8 = {16842960, 16842994, 16842995};
}
