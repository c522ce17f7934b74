/*
 * Holds one phrase key's text as a practitioner-language Phrase and a patient-language Phrase, as
 * PhraseMapper builds it.
 */
package com.brasatia.thumbsup.model.language;

public class Translation {

    Phrase practitionerPhrase;
    Phrase patientPhrase;

    public Translation(Phrase practitionerPhrase, Phrase patientPhrase) {
        this.practitionerPhrase = practitionerPhrase;
        this.patientPhrase = patientPhrase;
    }

    public Phrase getPractitionerPhrase() {
        return practitionerPhrase;
    }

    public Phrase getPatientPhrase() {
        return patientPhrase;
    }
}
