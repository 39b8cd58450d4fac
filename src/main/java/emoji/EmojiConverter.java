package emoji;

/**
 * Draws text as block letters made of an emoji: each letter and digit on a 5 x 5 grid, its filled
 * cells the emoji and its empty cells blank, one below another with a blank line between. Any
 * other character leaves a blank line.
 */
public class EmojiConverter {

    private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * One pattern per character of CHARACTERS: five rows, '#' for a filled cell.
     */
    private static final String[] PATTERNS = {
            ".###. #...# ##### #...# #...#", // A
            "####. #...# ####. #...# ####.", // B
            ".#### #.... #.... #.... .####", // C
            "####. #...# #...# #...# ####.", // D
            "##### #.... ####. #.... #####", // E
            "##### #.... ####. #.... #....", // F
            ".#### #.... #..## #...# .###.", // G
            "#...# #...# ##### #...# #...#", // H
            "##### ..#.. ..#.. ..#.. #####", // I
            "##### ...#. ...#. #..#. .##..", // J
            "#...# #..#. ###.. #..#. #...#", // K
            "#.... #.... #.... #.... #####", // L
            "#...# ##.## #.#.# #...# #...#", // M
            "#...# ##..# #.#.# #..## #...#", // N
            ".###. #...# #...# #...# .###.", // O
            "####. #...# ####. #.... #....", // P
            ".###. #...# #.#.# #..#. .##.#", // Q
            "####. #...# ####. #..#. #...#", // R
            ".#### #.... .###. ....# ####.", // S
            "##### ..#.. ..#.. ..#.. ..#..", // T
            "#...# #...# #...# #...# .###.", // U
            "#...# #...# #...# .#.#. ..#..", // V
            "#...# #...# #.#.# ##.## #...#", // W
            "#...# .#.#. ..#.. .#.#. #...#", // X
            "#...# .#.#. ..#.. ..#.. ..#..", // Y
            "##### ...#. ..#.. .#... #####", // Z
            ".###. #..## #.#.# ##..# .###.", // 0
            "..#.. .##.. ..#.. ..#.. .###.", // 1
            ".###. #...# ..##. .#... #####", // 2
            "####. ....# .###. ....# ####.", // 3
            "#..#. #..#. ##### ...#. ...#.", // 4
            "##### #.... ####. ....# ####.", // 5
            ".###. #.... ####. #...# .###.", // 6
            "##### ....# ...#. ..#.. ..#..", // 7
            ".###. #...# .###. #...# .###.", // 8
            ".###. #...# .#### ....# .###.", // 9
    };

    /**
     * An empty cell: an em space, about as wide as an emoji.
     */
    private static final String BLANK = "\u2003";

    public String convert(String text, String emoji) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            int index = CHARACTERS.indexOf(Character.toUpperCase(text.charAt(i)));
            if (index != -1) {
                for (String row : PATTERNS[index].split(" ")) {
                    for (int cell = 0; cell < row.length(); cell++) {
                        result.append(row.charAt(cell) == '#' ? emoji : BLANK);
                    }
                    result.append('\n');
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
