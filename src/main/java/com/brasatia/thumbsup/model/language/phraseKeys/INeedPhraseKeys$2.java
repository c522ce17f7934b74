package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

/**
 * Each new instance starts with the first seven need keys, kWater through kTurnToTheRight, in
 * allKeys order.
 */
class INeedPhraseKeys$2 extends ArrayList<String> {
        {
            add(INeedPhraseKeys.kWater);
            add(INeedPhraseKeys.kFood);
            add(INeedPhraseKeys.kPainMedications);
            add(INeedPhraseKeys.kRestroom);
            add(INeedPhraseKeys.kBath);
            add(INeedPhraseKeys.kTurnToTheLeft);
            add(INeedPhraseKeys.kTurnToTheRight);
            }
        }
