/*
 * Lists the supported languages and maps each one to its code, an English display title and a
 * Locale, and to the assets named after that code. The code from toString selects the phrase file
 * language/phrases.<code>.json, which phraseDictionary reads and parses into a PhraseDictionary.
 * The same code selects the drawable flag_<code>, which flagImage resolves to a resource ID.
 * Missing assets surface as the two checked exceptions declared inside the enum.
 */
package com.brasatia.thumbsup.model.language;

import android.content.Context;

import com.zalnolin.fmslib.FMSApplication;
import com.zalnolin.fmslib.FMSUtils;

import java.util.Locale;

public enum Language {
    en,
    es,
    ar,
    cs,
    de,
    fr,
    hi,
    it,
    ja,
    lt,
    nl,
    pl,
    pt,
    ru,
    sv,
    tr,
    uk,
    zh;

    @Override
    public String toString() {
        // Each code equals its constant name. PreferenceKeys stores this string and parses it back
        // with valueOf, so a code must stay identical to its name.
        switch (this) {
            case en:
                return "en";
            case es:
                return "es";
            case ar:
                return "ar";
            case cs:
                return "cs";
            case de:
                return "de";
            case fr:
                return "fr";
            case hi:
                return "hi";
            case it:
                return "it";
            case ja:
                return "ja";
            case lt:
                return "lt";
            case nl:
                return "nl";
            case pl:
                return "pl";
            case pt:
                return "pt";
            case ru:
                return "ru";
            case sv:
                return "sv";
            case tr:
                return "tr";
            case uk:
                return "uk";
            case zh:
                return "zh";
        }
        return super.toString();
    }

    /**
     * Titles are fixed English names rather than each language's own name for itself.
     */
    public String getTitle() {
        switch (this) {
            case en:
                return "English";
            case es:
                return "Spanish";
            case ar:
                return "Arabic";
            case cs:
                return "Czech";
            case de:
                return "German";
            case fr:
                return "French";
            case hi:
                return "Hindi";
            case it:
                return "Italian";
            case ja:
                return "Japanese";
            case lt:
                return "Lithuanian";
            case nl:
                return "Dutch";
            case pl:
                return "Polish";
            case pt:
                return "Portuguese";
            case ru:
                return "Russian";
            case sv:
                return "Swedish";
            case tr:
                return "Turkish";
            case uk:
                return "Ukrainian";
            case zh:
                return "Chinese";
        }
        return super.toString();
    }

    /**
     * Only Spanish carries a region (Spain); every other language gets a language-only Locale.
     */
    public Locale getLocale() {
        switch (this) {
            case en:
                return new Locale("en");
            case es:
                return new Locale("es", "ES");
            case ar:
                return new Locale("ar");
            case cs:
                return new Locale("cs");
            case de:
                return new Locale("de");
            case fr:
                return new Locale("fr");
            case hi:
                return new Locale("hi");
            case it:
                return new Locale("it");
            case ja:
                return new Locale("ja");
            case lt:
                return new Locale("lt");
            case nl:
                return new Locale("nl");
            case pl:
                return new Locale("pl");
            case pt:
                return new Locale("pt");
            case ru:
                return new Locale("ru");
            case sv:
                return new Locale("sv");
            case tr:
                return new Locale("tr");
            case uk:
                return new Locale("uk");
            case zh:
                return new Locale("zh");
        }
        return new Locale("en");
    }

    /**
     * Declared as a non-static inner class, so an instance needs an enclosing Language. It is
     * created only inside instance methods such as phraseDictionary.
     */
    public class MissingPhraseDictionaryException extends Exception
    {
        public MissingPhraseDictionaryException(String message) {
            super(message);
        }
    }

    /**
     * Reads the asset through the application's AssetManager. Any failure to open or read it, and
     * also an empty file, becomes MissingPhraseDictionaryException with the same message. Example:
     * Language.de reads language/phrases.de.json.
     */
    public PhraseDictionary phraseDictionary() throws Language.MissingPhraseDictionaryException{
        String jsonString = "";
        try {
            FMSApplication application = FMSApplication.getInstance();
            jsonString = FMSUtils.stringFromInputStream(application.getAssets().open("language/phrases." + this.toString() + ".json"));
        } catch (Exception e) {
            throw new Language.MissingPhraseDictionaryException("The language dictionary phrases." + this.toString() + ".json is missing from the bundle.");
        }

        if (jsonString.isEmpty()) {
            throw new Language.MissingPhraseDictionaryException("The language dictionary phrases." + this.toString() + ".json is missing from the bundle.");
        }

        // Parse errors inside the file are not reported here; PhraseDictionary logs them and keeps
        // whatever categories it loaded.
        return new PhraseDictionary(jsonString);
    }


    public class MissingFlagImageException extends Exception
    {
        public MissingFlagImageException(String message) {
            super(message);
        }
    }

    /**
     * Looks up the drawable flag_<code> by name in the given context's package. getIdentifier
     * returns 0 when no such resource exists, and that case becomes MissingFlagImageException.
     * Example: Language.ja needs a drawable named flag_ja.
     */
    public int flagImage(Context context) throws MissingFlagImageException {
        int resID = context.getResources().getIdentifier("flag_" + this.toString() , "drawable", context.getPackageName());
        if (resID == 0) {
            throw new Language.MissingFlagImageException("The flag image " + this.toString() + " is missing from the bundle.");
        }

        return resID;
    }

}
