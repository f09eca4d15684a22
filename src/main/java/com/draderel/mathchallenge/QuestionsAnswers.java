/*
 * Holds a fixed 9 by 9 grid of number puzzles, each cell with its puzzle text, its expected answer
 * text and its hint text, plus a parallel grid of boolean flags. The constructor fills every cell
 * of the three string grids with literals, so nothing is loaded from outside at runtime. Callers
 * read a cell through getQuestion, getAnswer and getHint using the same row and column pair, or
 * reach the arrays and flags directly through the public fields. The first index is the row (the
 * "Row 1" block is index 0) and the second is the column, both running 0 to 8.
 */
package com.draderel.mathchallenge;

/**
 * Each new instance builds all 243 strings and its own flag grid from scratch, so two instances
 * never share checkArr state. The class is package-private, so only code in this package can
 * construct it.
 */
class QuestionsAnswers {
    /**
     * The final modifier fixes only the array references; any code in the package can still
     * overwrite individual cells. All three grids use the same [row][column] layout, so one index
     * pair names the matching question, answer and hint.
     */
    public final String questionArray[][], answerArray[][], hintArray[][];
    /**
     * Holds one flag per puzzle cell, in the same layout as the string grids. Nothing in this
     * class sets a flag to true, so any change of state comes from code working on the public
     * field directly.
     */
    public final boolean[][] checkArr;

    /**
     * Allocation comes first, then the flag reset, then questions, answers and hints in that
     * order. Every cell of all three string grids receives a literal before the constructor
     * returns, so no getter sees null for indices 0 to 8.
     */
    public QuestionsAnswers() {
        // The size 9 is written out separately in each allocation and in both loop bounds.
        // Resizing the grid means changing all of them together, or some indices will throw
        // ArrayIndexOutOfBoundsException.
        questionArray = new String[9][9];
        answerArray = new String[9][9];
        hintArray = new String[9][9];
        // A freshly allocated boolean array already holds false in every cell, so the loop below
        // writes the same value the array starts with.
        checkArr = new boolean[9][9];
        // Walks all 81 cells row by row, i choosing the row and j the column.
        for(int i = 0; i<9; ++i)
            for(int j = 0; j<9; ++j)
                checkArr[i][j] = false;

        //Row 1
        //[0][0]
        questionArray[0][0] =
                        "6 = 4\n" +
                        "7 = 5\n" +
                        "8 = 6\n" +
                        "9 = 7\n" +
                        "10 = ?";
        //[0][1]
        questionArray[0][1] ="";
        //[0][2]
        questionArray[0][2] =
                "9 = 27\n" +
                        "8 = 24\n" +
                        "7 = 21\n" +
                        "6 = 18\n" +
                        "5 = ?";
        //[0][3]
        questionArray[0][3] ="2 = 4\n" +
                "3 = 9\n" +
                "4 = 16\n" +
                "5 = 25\n" +
                "6 = ?";
        //[0][4]
        questionArray[0][4] ="5, 3, 1, 9, ?";
        //[0][5]
        questionArray[0][5] =
                        "5 = 14\n" +
                        "6 = 15\n" +
                        "7 = 16\n" +
                        "8 = 17\n" +
                        "9 = ?";
        //[0][6]
        questionArray[0][6] =
                "96 , 24\n" +
                "84 , 21\n" +
                "72 , 18\n" +
                "60 , 15\n" +
                "48 , ?";
        //[0][7]
        questionArray[0][7] =
                "3 , 4 , 5\n" +
                "6 , 8 , 10\n" +
                "9 , 12 , 15\n" +
                "15 , ? , 25";
        //[0][8]
        questionArray[0][8] = "";


        //Row 2
        //[1][0]
        questionArray[1][0] =
                "1 , 1\n" +
                        "1 , 2\n" +
                        "2 , 3\n" +
                        "3 , 5\n" +
                        "5 , ?";
        //[1][1]
        questionArray[1][1] =
                        "5 , 6\n" +
                        "7 , 10\n" +
                        "9 , 14\n" +
                        "11 , 18\n" +
                        "13 , ?";
        //[1][2]
        questionArray[1][2] =
                        "3 , 7\n" +
                        "4 , 14\n" +
                        "5 , 23\n" +
                        "6 , 34\n" +
                        "7 , ?";
        //[1][3]
        questionArray[1][3] =
                        "6 , 66\n" +
                        "7 , 77\n" +
                        "8 , 88\n" +
                        "9 , 99\n" +
                        "11 , ?";
        //[1][4]
        questionArray[1][4] =
                        "5 , 13\n" +
                        "6 , 15\n" +
                        "7 , 17\n" +
                        "8 , 19\n" +
                        "9 , ?";
        //[1][5]
        questionArray[1][5] =
                        "16 , 33\n" +
                        "24 , 41\n" +
                        "39 , 56\n" +
                        "42 , 59\n" +
                        "58 , ?";
        //[1][6]
        questionArray[1][6] =
                        "132 , 12\n" +
                        "143 , 13\n" +
                        "165 , 15\n" +
                        "198 , 18\n" +
                        "242 , ?";
        //[1][7]
        questionArray[1][7] =
                "2 , 3 , 13\n" +
                "4 , 5 , 41\n" +
                "6 , 7 , 85\n" +
                "8 , 9 , 145\n" +
                "10 , 11 , ?";
        //[1][8]
        questionArray[1][8] = "";


        //Row 3
        //[2][0]
        questionArray[2][0] =
                        "";
        //[2][1]
        questionArray[2][1] =
                        "3 , 18\n" +
                        "4 , 32\n" +
                        "5 , 50\n" +
                        "6 , 72\n" +
                        "7 , ?";
        //[2][2]
        questionArray[2][2] =
                        "10 , 66\n" +
                        "11 , 72\n" +
                        "12 , 78\n" +
                        "13 , 84\n" +
                        "14 , ?";
        //[2][3]
        questionArray[2][3] =
                        "6 , 174\n" +
                        "7 , 203\n" +
                        "9 , 261\n" +
                        "12 , 348\n" +
                        "16 , ?";
        //[2][4]
        questionArray[2][4] =
                        "7 , 33\n" +
                        "8 , 38\n" +
                        "9 , 43\n" +
                        "10 , 48\n" +
                        "11 , ?";
        //[2][5]
        questionArray[2][5] =
                        "104 , 8\n" +
                        "117 , 9\n" +
                        "143 , 11\n" +
                        "182 , 14\n" +
                        "234 , ?";
        //[2][6]
        questionArray[2][6] =
                        "10 , 99\n" +
                        "20 , 399\n" +
                        "30 , 899\n" +
                        "40 , 1599\n" +
                        "50 , ?";
        //[2][7]
        questionArray[2][7] =
                        "5 , 12 , 13\n" +
                        "7 , 24 , 25\n" +
                        "8 , 15 , 17\n" +
                        "9 , 40 , 41\n" +
                        "11 , 60 , ?";
        //[2][8]
        questionArray[2][8] =
                        "";


        //Row 4
        //[3][0]
        questionArray[3][0] =
                        "4 , 1 , 5 , 2 , ?";
        //[3][1]
        questionArray[3][1] =
                        "3 , 16\n" +
                        "4 , 25\n" +
                        "5 , 36\n" +
                        "6 , 49\n" +
                        "7 , ?";
        //[3][2]
        questionArray[3][2] =
                        "660 , 20\n" +
                        "528 , 16\n" +
                        "429 , 13\n" +
                        "363 , 11\n" +
                        "297 , ?";
        //[3][3]
        questionArray[3][3] =
                        "2 , 8\n" +
                        "3 , 27\n" +
                        "4 , 64\n" +
                        "5 , 125\n" +
                        "6 , ?";
        //[3][4]
        questionArray[3][4] =
                        "5 , 30\n" +
                        "7 , 56\n" +
                        "9 , 90\n" +
                        "11 , 132\n" +
                        "13 , ?";
        //[3][5]
        questionArray[3][5] =
                        "8 , 15 , 17\n" +
                        "16 , 63 , 65\n" +
                        "32 , 255 , 257\n" +
                        "64 , 1023 , 1025\n" +
                        "? , 4095 , 4097";
        //[3][6]
        questionArray[3][6] =
                        "132\n" +
                        "253\n" +
                        "176\n" +
                        "396\n" +
                        "68?";
        //[3][7]
        questionArray[3][7] =
                        "5 , 12 , 26\n" +
                        "7 , 16 , 34\n" +
                        "9 , 20 ,42\n" +
                        "11 , 24 , 50\n" +
                        "13 , 28 , ?";
        //[3][8]
        questionArray[3][8] =
                        "10 , 11 , 100121\n" +
                        "12 , 13 , 144169\n" +
                        "14 , 15 , 196225\n" +
                        "16 , 17 , 256289\n" +
                        "18 , 19 , ?";


        //Row 5
        //[4][0]
        questionArray[4][0] =
                        "";
        //[4][1]
        questionArray[4][1] =
                        "1 11 121 1331 ?";
        //[4][2]
        questionArray[4][2] =
                        "4 , 10 , 5 , 0 , ?";
        //[4][3]
        questionArray[4][3] =
                        "137 , 21\n" +
                        "248 , 64\n" +
                        "369 , 162\n" +
                        "495 , 180\n" +
                        "678 , ?";
        //[4][4]
        questionArray[4][4] =
                        "1 , 1\n" +
                        "3 , 7\n" +
                        "5 , 31\n" +
                        "7 , 127\n" +
                        "9 , ?";
        //[4][5]
        questionArray[4][5] =
                        "16 , 249\n" +
                        "17 , 282\n" +
                        "20 , 393\n" +
                        "25 , 618\n" +
                        "32 , ?";
        //[4][6]
        questionArray[4][6] =
                        "4 , 9 , 24\n" +
                        "6 , 15 , 42\n" +
                        "8 , 21 , 60\n" +
                        "10 , 27 , 78\n" +
                        "12 , 33 , ?";
        //[4][7]
        questionArray[4][7] =
                        "5 , 122\n" +
                        "6 , 213\n" +
                        "7 , 340\n" +
                        "8 , 509\n" +
                        "9 , ?";
        //[4][8]
        questionArray[4][8] =
                        "";


        //Row 6
        //[5][0]
        questionArray[5][0] =
                        "";
        //[5][1]
        questionArray[5][1] =
                        "1 , 2 , 3\n" +
                        "2 , 3 , 6\n" +
                        "6 , 2 , 8\n" +
                        "2 , 8 , 6\n" +
                        "6 , 2 , ?";
        //[5][2]
        questionArray[5][2] =
                        "14 , 40 , 124\n" +
                        "19 , 55 , 169\n" +
                        "24 , 70 , 214\n" +
                        "29 , 85 , 259\n" +
                        "34 , 100 , ?";
        //[5][3]
        questionArray[5][3] =
                        "8 , 13\n" +
                        "13 , 21\n" +
                        "21 , 34\n" +
                        "34 , 55\n" +
                        "55 , ?";
        //[5][4]
        questionArray[5][4] =
                        "19, 28, 47, 101011\n" +
                        "39, 58, 76, 121313\n" +
                        "56, 69, 88, 111516\n" +
                        "68, 75, 89, 141217\n" +
                        "82, 87, 99, ?";
        //[5][5]
        questionArray[5][5] =
                        "10101 1111 222 44 ?";
        //[5][6]
        questionArray[5][6] =
                        "60 , 3501\n" +
                        "70 , 4801\n" +
                        "80 , 6301\n" +
                        "90 , 8001\n" +
                        "100 , ?";
        //[5][7]
        questionArray[5][7] =
                        "13 , 15 , 169225\n" +
                        "17 , 19 , 289361\n" +
                        "21 , 23 , 441529\n" +
                        "25 , 27 , ?\n" +
                        "29 , 31 , 841961";
        //[5][8]
        questionArray[5][8] =
                        "";


        //Row 7
        //[6][0]
        questionArray[6][0] =
                        "";
        //[6][1]
        questionArray[6][1] =
                        "16 , 224\n" +
                        "17 , 255\n" +
                        "18 , 288\n" +
                        "19 , 323\n" +
                        "20 , ?";
        //[6][2]
        questionArray[6][2] =
                        "7 , 3 , 22\n" +
                        "11 , 4 , 57\n" +
                        "13 , 5 , 44\n" +
                        "17 , 6 , 73\n" +
                        "19 , 7 , ?";
        //[6][3]
        questionArray[6][3] =
                        "1101011\n" + "211112\n" + "32223\n" +
                        "5445\n" + "?";
        //[6][4]
        questionArray[6][4] =
                        "2 , 6\n" +
                        "4 , 18\n" +
                        "6 , 66\n" +
                        "8 , 258\n" +
                        "10 , ?";
        //[6][5]
        questionArray[6][5] =
                        "123 , 13\n" +
                        "234 , 29\n" +
                        "345 , 50\n" +
                        "456 , 77\n" +
                        "567 , ?";
        //[6][6]
        questionArray[6][6] =
                        "3 , 6\n" +
                        "6 , 9\n" +
                        "9 , 15\n" +
                        "15 , 24\n" +
                        "24 , ?";
        //[6][7]
        questionArray[6][7] =
                        "30\n" +
                        "303\n" +
                        "3033\n" +
                        "30336\n" +
                        "?";
        //[6][8]
        questionArray[6][8] =
                        "34 , 1143\n" +
                        "35 , 1212\n" +
                        "37 , 1356\n" +
                        "40 , 1587\n" +
                        "44 , ?";


        //Row 8
        //[7][0]
        questionArray[7][0] =
                        "1 , 1\n" +
                        "2 , 1\n" +
                        "3 , 2\n" +
                        "5 , 6\n" +
                        "11 , ?";
        //[7][1]
        questionArray[7][1] =
                        "2 , 7\n" +
                        "3 , 25\n" +
                        "4 , 79\n" +
                        "5 , 241\n" +
                        "6 , ?";
        //[7][2]
        questionArray[7][2] =
                        "11 112 1123 11235 ?";
        //[7][3]
        questionArray[7][3] =
                        "1 , 3 , 8\n" +
                        "3 , 8 , 4\n" +
                        "4 , 2 , 2\n" +
                        "8 , 8 , 4\n" +
                        "4 , 2 , ?";
        //[7][4]
        questionArray[7][4] =
                        "123 , 36\n" +
                        "234 , 89\n" +
                        "345 , 206\n" +
                        "456 , 405\n" +
                        "567 , ?";
        //[7][5]
        questionArray[7][5] =
                        "4 , 48\n" +
                        "5 , 100\n" +
                        "6 , 180\n" +
                        "7 , 294\n" +
                        "8 , ?";
        //[7][6]
        questionArray[7][6] =
                        "1 , 2 , 2 , 3\n" +
                        "2 , 4 , 4 , 6\n" +
                        "2 , 3 , 6 , 7\n" +
                        "4 , 4 , 7 , 9\n" +
                        "2 , 6 , 9, ?";
        //[7][7]
        questionArray[7][7] =
                        "";
        //[7][8]
        questionArray[7][8] =
                        "22 , 500\n" +
                        "26 , 692\n" +
                        "29 , 857\n" +
                        "31 , 977\n" +
                        "32 , ?";


        //Row 9
        //[8][0]
        questionArray[8][0] =
                        "1 , 1 , 3\n" +
                        "1 , 3 , 3\n" +
                        "3 , 3 , 9\n" +
                        "9 , 7 , 7\n" +
                        "3 , 3 , ?";
        //[8][1]
        questionArray[8][1] =
                        "1 , 2 , 3 , 32\n" +
                        "2 , 3 , 4 , 75\n" +
                        "3 , 4 , 5 , 144\n" +
                        "4 , 5 , 6 , 245\n" +
                        "5 , 6 , 7 , ?";
        //[8][2]
        questionArray[8][2] =
                       "236\n" + "345\n" + "424\n" +
                        "503\n" + " ?";
        //[8][3]
        questionArray[8][3] =
                        "2 , 4 , 56\n" +
                        "3 , 5 , 98\n" +
                        "4 , 6 , 152\n" +
                        "5 , 7 , 118\n" +
                        "6 , 8 , ?";
        //[8][4]
        questionArray[8][4] =
                        "361641\n" +
                        "19641\n" +
                        "1441\n" +
                        "121\n" +
                        "?";
        //[8][5]
        questionArray[8][5] =
                        "";
        //[8][6]
        questionArray[8][6] =
                        "1 , 1\n" +
                        "2 , 2\n" +
                        "4 , 8\n" +
                        "12 , 80\n" +
                        "92 , ?";
        //[8][7]
        questionArray[8][7] =
                        "1 , 9\n" +
                        "2 , 98\n" +
                        "3 , 997\n" +
                        "4 , 9996\n" +
                        "5 , ?";
        //[8][8]
        questionArray[8][8] =
                        "36 , 1263\n" +
                        "38 , 1411\n" +
                        "40 , 1567\n" +
                        "42 , 1731\n" +
                        "44 , ?";


        //Answers
        //Row 1
        answerArray[0][0] = "8";
        // Answers are stored as plain decimal text with no spaces, signs or leading zeros. A
        // caller that compares user input with String.equals must match this exact form; for
        // example, "08" would not equal "8".
        answerArray[0][1] = "5";
        // The right side is three times the left: 9 gives 27 and 6 gives 18, so 5 gives 15.
        answerArray[0][2] = "15";
        // Each right side is the square of the left: 5 gives 25, so 6 gives 36.
        answerArray[0][3] = "36";
        answerArray[0][4] = "7";
        answerArray[0][5] = "18";
        // Each right value is the left divided by 4, matching the "Division" hint: 96 / 4 = 24, so
        // 48 / 4 = 12.
        answerArray[0][6] = "12";
        // Each row is 3, 4, 5 scaled by 1, 2, 3 and so on. The row starting at 15 is scale 5, so
        // the middle value is 5 × 4 = 20. This is also a Pythagorean triple: 225 + 400 = 625 =
        // 25².
        answerArray[0][7] = "20";
        answerArray[0][8] = "29";


        //Row 2
        answerArray[1][0] = "8";
        answerArray[1][1] = "22";
        // Each right side is the left squared minus 2: 3² − 2 = 7 and 6² − 2 = 34, so 7² − 2 = 47.
        answerArray[1][2] = "47";
        // Each right side is the left repeated as two digits, which equals the left times 11. Both
        // readings give 11 × 11 = 121.
        answerArray[1][3] = "121";
        // Each right side is 2n + 3: 8 gives 19, so 9 gives 2 × 9 + 3 = 21.
        answerArray[1][4] = "21";
        // The right side is always the left plus 17: 42 + 17 = 59, so 58 + 17 = 75.
        answerArray[1][5] = "75";
        // Each left value is 11 times the right: 198 = 11 × 18, so 242 / 11 = 22.
        answerArray[1][6] = "22";
        // The third value is the sum of the squares of the first two, matching the "Square" hint:
        // 2² + 3² = 13, so 10² + 11² = 100 + 121 = 221.
        answerArray[1][7] = "221";
        answerArray[1][8] = "20";


        //Row 3
        answerArray[2][0] = "4";
        // Each right side is twice the left squared: 2 × 6² = 72, so 2 × 7² = 98.
        answerArray[2][1] = "98";
        // Each right side is 6n + 6: 13 gives 84, so 14 gives 6 × 14 + 6 = 90.
        answerArray[2][2] = "90";
        // Each right side is 29 times the left, matching the "Multiplication" hint: 12 × 29 = 348,
        // so 16 × 29 = 464.
        answerArray[2][3] = "464";
        // Each right side is 5n − 2: 10 gives 48, so 11 gives 55 − 2 = 53.
        answerArray[2][4] = "53";
        // Each left value is 13 times the right: 182 = 13 × 14, so 234 / 13 = 18.
        answerArray[2][5] = "18";
        // Each right side is the left squared minus 1: 40² − 1 = 1599, so 50² − 1 = 2499.
        answerArray[2][6] = "2499";
        // Every row is a Pythagorean triple whose last two values differ by one for odd first
        // values. So 11² + 60² = 121 + 3600 = 3721 = 61².
        answerArray[2][7] = "61";
        answerArray[2][8] = "20";


        //Row 4
        answerArray[3][0] = "6";
        // Each right side is the square of one more than the left: 6 gives 7² = 49, so 7 gives 8²
        // = 64.
        answerArray[3][1] = "64";
        // Each left value is 33 times the right: 363 = 33 × 11, so 297 / 33 = 9.
        answerArray[3][2] = "9";
        // Each right side is the cube of the left: 5³ = 125, so 6³ = 216.
        answerArray[3][3] = "216";
        // Each right side is n(n + 1): 11 × 12 = 132, so 13 × 14 = 182.
        answerArray[3][4] = "182";
        // The first column doubles down the rows (8, 16, 32, 64), so the missing entry is 128. In
        // each row the third value is the second plus 2.
        answerArray[3][5] = "128";
        answerArray[3][6] = "2";
        // The third column rises by 8 on each row (26, 34, 42, 50), so the last row gives 58.
        answerArray[3][7] = "58";
        // Each answer is the square of the first value followed by the square of the second: 16² =
        // 256 and 17² = 289 give 256289. In the same way, 18² = 324 and 19² = 361 give 324361.
        answerArray[3][8] = "324361";


        //Row 5
        answerArray[4][0] = "24";
        answerArray[4][1] = "14641";
        // Each term is the next power of 11 (1, 11, 121, 1331), so the fifth is 11⁴ = 14641.
        answerArray[4][2] = "6";
        // Each right side is the product of the left's three digits: 4 × 9 × 5 = 180, so 6 × 7 × 8
        // = 336.
        answerArray[4][3] = "336";
        // Each right side is 2 to the power of the left, minus 1, matching the "Exponential" hint:
        // 2⁷ − 1 = 127, so 2⁹ − 1 = 511.
        answerArray[4][4] = "511";
        // Each right side is the left squared minus 7, matching the "Square" hint: 25² − 7 = 618,
        // so 32² − 7 = 1017.
        answerArray[4][5] = "1017";
        // The third column rises by a constant 18 (24, 42, 60, 78), a linear pattern in line with
        // the hint, so the last row gives 96.
        answerArray[4][6] = "96";
        // Each right side is the cube of the left minus 3: 8³ − 3 = 509, so 9³ − 3 = 726.
        answerArray[4][7] = "726";
        answerArray[4][8] = "32";


        //Row 6
        answerArray[5][0] = "256";
        answerArray[5][1] = "8";
        // The third column rises by 45 on each row (124, 169, 214, 259), so the last row gives
        // 304.
        answerArray[5][2] = "304";
        // Each row pairs consecutive Fibonacci numbers, so after 55 comes 34 + 55 = 89.
        answerArray[5][3] = "89";
        // The fourth value joins the digit sums of the first three two-digit numbers, matching the
        // "Addition" hint: 19, 28, 47 give 10, 10, 11 and so 101011. Likewise 82, 87, 99 give 10,
        // 15, 18 and so 101518.
        answerArray[5][4] = "101518";
        answerArray[5][5] = "8";
        // Each right side is the left squared minus 99: 90² − 99 = 8001, so 100² − 99 = 9901.
        answerArray[5][6] = "9901";
        // The third value joins the squares of the first two: 13² = 169 and 15² = 225 give 169225.
        // The same rule turns 25 and 27 into 625 and 729, so 625729.
        answerArray[5][7] = "625729";
        answerArray[5][8] = "169";


        //Row 7
        answerArray[6][0] = "625";
        // Each right side is n(n − 2): 19 × 17 = 323, so 20 × 18 = 360.
        answerArray[6][1] = "360";
        answerArray[6][2] = "18";
        answerArray[6][3] = "989";
        // Each right side is 2 to the power of the left, plus 2: 2⁸ + 2 = 258, so 2¹⁰ + 2 = 1026.
        answerArray[6][4] = "1026";
        answerArray[6][5] = "110";
        // Each right value is the sum of the two values in its row, and it becomes the next row's
        // left: 15 + 24 = 39.
        answerArray[6][6] = "39";
        // Each row appends the sum of the previous row's last two digits. So 30 → 303 (0 + 3),
        // then 3033 (0 + 3), then 30336 (3 + 3), and then 303369 (3 + 6).
        answerArray[6][7] = "303369";
        // Each right side is the left squared minus 13, matching the "Square" hint: 40² − 13 =
        // 1587, so 44² − 13 = 1923.
        answerArray[6][8] = "1923";


        //Row 8
        answerArray[7][0] = "30";
        // Each right side is 3 to the power of the left, minus 2: 3⁵ − 2 = 241, so 3⁶ − 2 = 727.
        answerArray[7][1] = "727";
        // Each term appends the next Fibonacci number to the previous term (1, 1, 2, 3, 5), so 8
        // gives 112358.
        answerArray[7][2] = "112358";
        answerArray[7][3] = "2";
        answerArray[7][4] = "684";
        // Each right side is the cube minus the square of the left, matching the "Cube Square"
        // hint: 7³ − 7² = 343 − 49 = 294, so 8³ − 8² = 512 − 64 = 448.
        answerArray[7][5] = "448";
        answerArray[7][6] = "11";
        answerArray[7][7] = "3";
        // Each right side is the left squared plus 16: 31² + 16 = 977, so 32² + 16 = 1040.
        answerArray[7][8] = "1040";


        //Row 9
        answerArray[8][0] = "9";
        answerArray[8][1] = "384";
        answerArray[8][2] = "622";
        answerArray[8][3] = "296";
        answerArray[8][4] = "11";
        answerArray[8][5] = "3";
        answerArray[8][6] = "6544";
        // Each right side is 10 to the power of the left, minus the left: 10⁴ − 4 = 9996, so 10⁵ −
        // 5 = 99995.
        answerArray[8][7] = "99995";
        // Each right side is the left squared minus 33: 42² − 33 = 1731, so 44² − 33 = 1903.
        answerArray[8][8] = "1903";


        //Hint
        //Row 1
        hintArray[0][0] = "Hint:\nSubtraction";
        // Each real hint starts with "Hint:" followed by newline-separated keywords. Cells without
        // one all carry the same three-line sentence, so a caller can tell the two kinds apart
        // only by comparing the full text.
        hintArray[0][1] = "Hint is not\navailable for\nthis question.";
        hintArray[0][2] = "Hint is not\navailable for\nthis question.";
        hintArray[0][3] = "Hint is not\navailable for\nthis question.";
        hintArray[0][4] = "Hint:\nModular\nArithmetic";
        hintArray[0][5] = "Hint is not\navailable for\nthis question.";
        hintArray[0][6] = "Hint:\nDivision";
        hintArray[0][7] = "Hint:\nPythagorean\nTheorem";
        hintArray[0][8] = "Hint is not\navailable for\nthis question.";


        //Row 2
        hintArray[1][0] = "Hint is not\navailable for\nthis question.";;
        // The doubled semicolons on this row and the next two rows are empty statements; they
        // change nothing about the assigned values.
        hintArray[1][1] = "Hint is not\navailable for\nthis question.";;
        hintArray[1][2] = "Hint:\nSquare";;
        hintArray[1][3] = "Hint is not\navailable for\nthis question.";;
        hintArray[1][4] = "Hint is not\navailable for\nthis question.";;
        hintArray[1][5] = "Hint is not\navailable for\nthis question.";;
        hintArray[1][6] = "Hint is not\navailable for\nthis question.";;
        hintArray[1][7] = "Hint:\nSquare";;
        hintArray[1][8] = "Hint is not\navailable for\nthis question.";;


        //Row 3
        hintArray[2][0] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][1] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][2] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][3] = "Hint:\nMultiplication";;
        hintArray[2][4] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][5] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][6] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][7] = "Hint is not\navailable for\nthis question.";;
        hintArray[2][8] = "Hint:\nGeometry";;


        //Row 4
        hintArray[3][0] = "Hint is not\navailable for\nthis question.";;
        // Every cell in this row gets the no-hint text.
        hintArray[3][1] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][2] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][3] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][4] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][5] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][6] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][7] = "Hint is not\navailable for\nthis question.";;
        hintArray[3][8] = "Hint is not\navailable for\nthis question.";;


        //Row 5
        hintArray[4][0] = "Hint:\nRadix";
        // "Radix" is the only hint of this kind in the grid; the other hint keywords are
        // arithmetic operations, powers or geometric terms.
        hintArray[4][1] = "Hint is not\navailable for\nthis question.";
        hintArray[4][2] = "Hint is not\navailable for\nthis question.";
        hintArray[4][3] = "Hint is not\navailable for\nthis question.";
        hintArray[4][4] = "Hint:\nExponential";
        hintArray[4][5] = "Hint:\nSquare";
        hintArray[4][6] = "Hint:\nLinear\nRelationship";
        hintArray[4][7] = "Hint is not\navailable for\nthis question.";
        hintArray[4][8] = "Hint is not\navailable for\nthis question.";


        //Row 6
        hintArray[5][0] = "Hint is not\navailable for\nthis question.";
        hintArray[5][1] = "Hint:\nModular\nArithmetic";
        hintArray[5][2] = "Hint is not\navailable for\nthis question.";
        hintArray[5][3] = "Hint is not\navailable for\nthis question.";
        hintArray[5][4] = "Hint:\nAddition";
        hintArray[5][5] = "Hint is not\navailable for\nthis question.";
        hintArray[5][6] = "Hint is not\navailable for\nthis question.";
        hintArray[5][7] = "Hint is not\navailable for\nthis question.";
        hintArray[5][8] = "Hint is not\navailable for\nthis question.";


        //Row 7
        hintArray[6][0] = "Hint is not\navailable for\nthis question.";
        hintArray[6][1] = "Hint is not\navailable for\nthis question.";
        hintArray[6][2] = "Hint:\nExponential";
        hintArray[6][3] = "Hint is not\navailable for\nthis question.";
        hintArray[6][4] = "Hint:\nExponential";
        hintArray[6][5] = "Hint is not\navailable for\nthis question.";
        hintArray[6][6] = "Hint is not\navailable for\nthis question.";
        hintArray[6][7] = "Hint is not\navailable for\nthis question.";
        hintArray[6][8] = "Hint:\nSquare";


        //Row 8
        hintArray[7][0] = "Hint is not\navailable for\nthis question.";
        hintArray[7][1] = "Hint is not\navailable for\nthis question.";
        hintArray[7][2] = "Hint is not\navailable for\nthis question.";
        hintArray[7][3] = "Hint:\nMultiplication\nand Mod";
        hintArray[7][4] = "Hint:\nExponential";
        // The two keywords here describe the answer's rule, the cube minus the square of the left
        // value.
        hintArray[7][5] = "Hint:\nCube\nSquare";
        hintArray[7][6] = "Hint:\nSquare\nSquare Root";
        hintArray[7][7] = "Hint is not\navailable for\nthis question.";
        hintArray[7][8] = "Hint is not\navailable for\nthis question.";


        //Row 9
        hintArray[8][0] = "Hint is not\navailable for\nthis question.";
        // Every cell in this last row gets the no-hint text, so getHint returns it for any column
        // in row index 8.
        hintArray[8][1] = "Hint is not\navailable for\nthis question.";
        hintArray[8][2] = "Hint is not\navailable for\nthis question.";
        hintArray[8][3] = "Hint is not\navailable for\nthis question.";
        hintArray[8][4] = "Hint is not\navailable for\nthis question.";
        hintArray[8][5] = "Hint is not\navailable for\nthis question.";
        hintArray[8][6] = "Hint is not\navailable for\nthis question.";
        hintArray[8][7] = "Hint is not\navailable for\nthis question.";
        hintArray[8][8] = "Hint is not\navailable for\nthis question.";
    }


    /**
     * Returns the stored puzzle text with rows separated by "\n" and "?" marking the unknown.
     * Indices outside 0 to 8 throw ArrayIndexOutOfBoundsException, since there is no bounds check
     * here.
     */
    public String getQuestion(int i, int j) {
        return questionArray[i][j];
    }
    /**
     * Returns the expected answer as decimal text, using the same indices as getQuestion.
     */
    public String getAnswer(int i, int j) {
        // Hands back the shared String directly without copying it; that is safe because Java
        // strings cannot be changed.
        return answerArray[i][j];
    }
    /**
     * Same index rules as getQuestion: i is the row and j the column, and the result is never null
     * for indices 0 to 8 because the constructor fills every hint cell.
     */
    public String getHint(int i, int j) {
        return hintArray[i][j];
    }
}
