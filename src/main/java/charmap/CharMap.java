package charmap;

/**
 * Maps a letter to the index of its styled form in a style of text_styles or name_style.
 */
public class CharMap {

    private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";

    /**
     * The position of a letter a–z, of either case, in the alphabet; -1 for anything else.
     */
    public static int indexOf(String letter) {
        return letter.length() == 1 ? ALPHABET.indexOf(Character.toLowerCase(letter.charAt(0))) : -1;
    }
}
