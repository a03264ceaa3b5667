package app.codec;

public abstract class CodeExpander extends ViewModel2 {
    public static final int stepTable[] = { 0, 11, 13, 14, 19, 25, 28, 21, 22, 26 };
    public static final int codeTable[][] = { { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 }, { 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 } };

    //region Code Expansion
    public static String expandCode(String code) {
        // Extract character range from position 1 to 7 (6 characters)
        char[] chars = new char[6];
        code.getChars(1, 7, chars, 0);
        
        // A capacity of 12 covers the longest result.
        StringBuilder result = new StringBuilder(12);
        
        // Append the first character
        result.append(code.charAt(0));
        
        // Switch on the last character (chars[5])
        switch (chars[5]) {
            case '0':
            case '1':
            case '2':
                // Append first 2 chars, last char, then "0000", then chars[2-5)
                result.append(chars, 0, 2);
                result.append(chars[5]);
                result.append("0000");
                result.append(chars, 2, 3);
                break;
            case '3':
                // Append first 3 chars, then "00000", then chars[3-5)
                result.append(chars, 0, 3);
                result.append("00000");
                result.append(chars, 3, 2);
                break;
            case '4':
                // Append first 4 chars, then "00000", then single char at index 4
                result.append(chars, 0, 4);
                result.append("00000");
                result.append(chars[4]);
                break;
            default:
                // Append first 5 chars, then "0000", then the last char
                result.append(chars, 0, 5);
                result.append("0000");
                result.append(chars[5]);
                break;
        }
        
        // Append the character at position 7 if it exists
        if (code.length() >= 8) {
            result.append(code.charAt(7));
        }
        
        return result.toString();
    }
    //endregion
}
