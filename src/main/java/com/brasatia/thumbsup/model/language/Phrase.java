package com.brasatia.thumbsup.model.language;

public class Phrase {

    Language language;
    String text;

    public Phrase(Language language, String text) {
        this.language = language;
        this.text = text;
    }

    /**
     * Prefixes U+200E (left-to-right mark) when the first character is right-to-left. Empty text
     * makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    public String getText() {
        // If the phrase starts with an RTL character, add an LRM to the beginning of the phrase
        if (Character.getDirectionality(this.text.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                Character.getDirectionality(this.text.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
                Character.getDirectionality(this.text.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
                Character.getDirectionality(this.text.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) {
            // Stored back, so later calls see the mark first and do not add a second one.
            this.text = (char) 0x200e + this.text;
        }
        return text;
    }

}
