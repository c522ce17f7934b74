/*
 * Pairs a practitioner-language and a patient-language PhraseDictionary, so one lookup returns the
 * same phrase key in both languages as a Translation. Both dictionaries load eagerly in the
 * constructor, practitioner first, so a missing practitioner file fails before the patient file is
 * read.
 */
package com.brasatia.thumbsup.model.language;

public class PhraseMapper {

    Language practitionerLanguage;
    Language patientLanguage;
    private PhraseDictionary practitionerDictionary;
    private PhraseDictionary patientDictionary;

    public PhraseMapper(Language practitionerLanguage, Language patientLanguage) throws
            Language.MissingPhraseDictionaryException {
        this.practitionerLanguage = practitionerLanguage;
        this.patientLanguage = patientLanguage;
        this.practitionerDictionary = practitionerLanguage.phraseDictionary();
        this.patientDictionary = patientLanguage.phraseDictionary();
    }

    public Translation phrase(PhraseDictionary.CodingKeys key, String phraseKey) {

        String practitionerPhrase = practitionerDictionary.phrase(key, phraseKey);
        if ((practitionerPhrase == null) || (practitionerPhrase.isEmpty())) {
            practitionerPhrase = "[MIS] " + phraseKey; // for missing
        }

        String patientPhrase = patientDictionary.phrase(key, phraseKey);
        if ((patientPhrase == null) || (patientPhrase.isEmpty())) {
            // A missing patient phrase is replaced by the practitioner text marked with a
            // lowercase "[mis] ", which sets it apart from the uppercase practitioner marker.
            patientPhrase = "[mis] " + practitionerPhrase; // for missing
        }

        return new Translation(new Phrase(practitionerLanguage, practitionerPhrase),
                new Phrase(patientLanguage, patientPhrase));
    }
}
