/*
 * Names a list of SaveActivityGoalModelItem entries as its own type.
 */
package com.zalrarix.incyte.models

import java.util.ArrayList

class SaveActivityGoalModel : ArrayList<SaveActivityGoalModelItem>()
