/*
 * Supplies DiffUtil with item and content comparisons for many different RecyclerView lists
 * through one class. The mode fixed in the constructor picks, in both areItemsTheSame and
 * areContentsTheSame, which model type the two objects are cast to and which fields decide the
 * answer. Modes 0 to 22 have their own cases, and any other value is treated as UserNoteModel.
 * Some modes delegate to typed helper methods that switch on the same mode. Items must be of the
 * type their mode casts to, otherwise the cast throws ClassCastException.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.zalrarix.incyte.models.AboutDataModel;
import com.zalrarix.incyte.models.ActivityByUser;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.models.ArticleData;
import com.zalrarix.incyte.models.Category;
import com.zalrarix.incyte.models.Detail;
import com.zalrarix.incyte.models.PeldeNorData;
import com.zalrarix.incyte.models.HematocritModel;
import com.zalrarix.incyte.models.HemoglobinModel;
import com.zalrarix.incyte.models.HistoryDateModel;
import com.zalrarix.incyte.models.ImpactedActivity;
import com.zalrarix.incyte.models.MeditationData;
import com.zalrarix.incyte.models.PlateletCountModel;
import com.zalrarix.incyte.models.PromptDataModelItem;
import com.zalrarix.incyte.models.SymptomDetail;
import com.zalrarix.incyte.models.SymptomsDetail;
import com.zalrarix.incyte.models.TalkingPointsAdapterModel;
import com.zalrarix.incyte.models.UserActivity;
import com.zalrarix.incyte.models.UserNoteModel;
import com.zalrarix.incyte.models.UserSymptom;
import com.zalrarix.incyte.models.WbcLeukocytesModel;


public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    // Selects which list's item type this callback compares.
    public final int mode;

    public ItemDiffCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Content check for SymptomDetail, used by mode 15. Every branch is the same null-safe
     * equality, so the mode does not change the result.
     */
    public final boolean contentsSameSymptomDetail(SymptomDetail oldItem, SymptomDetail newItem) {
        switch (this.mode) {
            case 9:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Content check for UserActivity, reached from modes 13, 14 and 17. Mode 17 falls to the
     * default branch, which gives the same equality result.
     */
    public final boolean contentsSameActivity(UserActivity oldItem, UserActivity newItem) {
        switch (this.mode) {
            case 13:
                return Intrinsics.areEqual(oldItem, newItem);
            case 14:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Content check for UserSymptom from modes 18 to 20. Mode 20 lands in the default branch, and
     * every branch is plain equality.
     */
    public final boolean contentsSameSymptom(UserSymptom oldItem, UserSymptom newItem) {
        switch (this.mode) {
            case 18:
                return Intrinsics.areEqual(oldItem, newItem);
            case 19:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Identity check for SymptomDetail, reached from modes 9 and 15. Identity here is full
     * equality, so an edited detail is seen as a different item.
     */
    public final boolean itemsSameSymptomDetail(SymptomDetail oldItem, SymptomDetail newItem) {
        switch (this.mode) {
            case 9:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Identity for UserActivity is full equality in every branch, so an edited activity is treated
     * as a new row.
     */
    public final boolean itemsSameActivity(UserActivity oldItem, UserActivity newItem) {
        switch (this.mode) {
            case 13:
                return Intrinsics.areEqual(oldItem, newItem);
            case 14:
                return Intrinsics.areEqual(oldItem, newItem);
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Identity for UserSymptom rests only on the symptom id. A symptom edited but keeping its id
     * counts as the same item, and DiffUtil then asks areContentsTheSame whether it needs a
     * rebind.
     */
    public final boolean itemsSameSymptom(UserSymptom oldItem, UserSymptom newItem) {
        switch (this.mode) {
            case 18:
                return oldItem.getSymptomId() == newItem.getSymptomId();
            case 19:
                return oldItem.getSymptomId() == newItem.getSymptomId();
            default:
                return oldItem.getSymptomId() == newItem.getSymptomId();
        }
    }

    /**
     * Answers whether two objects that DiffUtil already matched as the same item still look alike;
     * false makes the adapter rebind that row. Most modes use null-safe equality of the whole
     * model: Intrinsics.areEqual is true for two nulls and otherwise calls equals.
     */
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        boolean z;
        boolean z2;
        switch (this.mode) {
            case 0:
                return Intrinsics.areEqual((AboutDataModel) obj, (AboutDataModel) obj2);
            case 1:
                return Intrinsics.areEqual((ActivityByUser) obj, (ActivityByUser) obj2);
            case 2:
                return Intrinsics.areEqual((ImpactedActivity) obj, (ImpactedActivity) obj2);
            case 3:
                return Intrinsics.areEqual((SymptomsDetail) obj, (SymptomsDetail) obj2);
            case 4:
                return Intrinsics.areEqual((AppointmentModel) obj, (AppointmentModel) obj2);
            case 5:
                // Lab-value lists mix four model classes, so each step applies only when both
                // objects share one class, and z and z2 carry the result forward. Two
                // HematocritModel objects, for instance, leave z false after the first step, and
                // the second step then sets z2 to their equality. A HemoglobinModel against a
                // HematocritModel, or any other class, ends false.
                z = ((obj instanceof HemoglobinModel) && (obj2 instanceof HemoglobinModel)) ? Intrinsics.areEqual(obj, obj2) : false;
                z2 = (!(obj instanceof HematocritModel) || !(obj2 instanceof HematocritModel)) ? z : Intrinsics.areEqual(obj, obj2);
                z = (!(obj instanceof WbcLeukocytesModel) || !(obj2 instanceof WbcLeukocytesModel)) ? z2 : Intrinsics.areEqual(obj, obj2);
                return (!(obj instanceof PlateletCountModel) || !(obj2 instanceof PlateletCountModel)) ? z : Intrinsics.areEqual(obj, obj2);
            case 6:
                return Intrinsics.areEqual((PeldeNorData) obj, (PeldeNorData) obj2);
            case 7:
                // Two history rows count as unchanged when their appointment ids match. A missing
                // appointment yields a null id, so two rows with no appointment compare equal.
                HistoryDateModel historyDateModel = (HistoryDateModel) obj;
                HistoryDateModel historyDateModel2 = (HistoryDateModel) obj2;
                AppointmentModel appointment = historyDateModel.getAppointment();
                String appointmentId = appointment != null ? appointment.getAppointmentId() : null;
                AppointmentModel appointment2 = historyDateModel2.getAppointment();
                return Intrinsics.areEqual(appointmentId, appointment2 != null ? appointment2.getAppointmentId() : null);
            case 8:
                PromptDataModelItem promptDataModelItem = (PromptDataModelItem) obj;
                PromptDataModelItem promptDataModelItem2 = (PromptDataModelItem) obj2;
                // Contents depend on the prompt id alone, so other edits to a prompt do not
                // trigger a rebind.
                return promptDataModelItem.getPromptId() == promptDataModelItem2.getPromptId();
            case 9:
                SymptomDetail symptomDetail = (SymptomDetail) obj;
                SymptomDetail symptomDetail2 = (SymptomDetail) obj2;
                return Intrinsics.areEqual(symptomDetail, symptomDetail2);
            case 10:
                // Articles, and meditations further down, compare by id alone for contents.
                if (Intrinsics.areEqual(((ArticleData) obj).getId(), ((ArticleData) obj2).getId())) {
                    return true;
                }
                return false;
            case 11:
                Category category = (Category) obj;
                Category category2 = (Category) obj2;
                // Categories compare by category id, using null-safe equality.
                return Intrinsics.areEqual(category.getCategoryId(), category2.getCategoryId());
            case 12:
                if (Intrinsics.areEqual(((MeditationData) obj).getId(), ((MeditationData) obj2).getId())) {
                    return true;
                }
                return false;
            case 13:
                return contentsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 14:
                return contentsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 15:
                return contentsSameSymptomDetail((SymptomDetail) obj, (SymptomDetail) obj2);
            case 16:
                return Intrinsics.areEqual((Detail) obj, (Detail) obj2);
            case 17:
                return contentsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 18:
                return contentsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 19:
                return contentsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 20:
                return contentsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 21:
                // Mode 21 lists plain strings, compared by value.
                return Intrinsics.areEqual((String) obj, (String) obj2);
            case 22:
                // Talking points count as unchanged while their display order matches, whatever
                // else differs.
                return ((TalkingPointsAdapterModel) obj).getDisplayOrder() == ((TalkingPointsAdapterModel) obj2).getDisplayOrder();
            default:
                // Any mode without its own case, including negative values, is treated as a
                // UserNoteModel list.
                return Intrinsics.areEqual((UserNoteModel) obj, (UserNoteModel) obj2);
        }
    }

    /**
     * Answers whether two objects stand for the same entry, which lets DiffUtil detect moves. When
     * this is false, the old row is removed and the new one inserted, and contents are never
     * compared.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        boolean z;
        boolean z2;
        switch (this.mode) {
            case 0:
                return Intrinsics.areEqual((AboutDataModel) obj, (AboutDataModel) obj2);
            case 1:
                return Intrinsics.areEqual((ActivityByUser) obj, (ActivityByUser) obj2);
            case 2:
                return Intrinsics.areEqual((ImpactedActivity) obj, (ImpactedActivity) obj2);
            case 3:
                return Intrinsics.areEqual((SymptomsDetail) obj, (SymptomsDetail) obj2);
            case 4:
                AppointmentModel appointmentModel = (AppointmentModel) obj;
                AppointmentModel appointmentModel2 = (AppointmentModel) obj2;
                // Appointments are matched by id, so an edited appointment keeps its row and is
                // then checked for contents by full equality.
                return Intrinsics.areEqual(appointmentModel.getAppointmentId(), appointmentModel2.getAppointmentId());
            case 5:
                // The same class-by-class chain as in the content check: identity needs both
                // objects to be one lab model class and equal.
                z = ((obj instanceof HemoglobinModel) && (obj2 instanceof HemoglobinModel)) ? Intrinsics.areEqual(obj, obj2) : false;
                z2 = (!(obj instanceof HematocritModel) || !(obj2 instanceof HematocritModel)) ? z : Intrinsics.areEqual(obj, obj2);
                z = (!(obj instanceof WbcLeukocytesModel) || !(obj2 instanceof WbcLeukocytesModel)) ? z2 : Intrinsics.areEqual(obj, obj2);
                return (!(obj instanceof PlateletCountModel) || !(obj2 instanceof PlateletCountModel)) ? z : Intrinsics.areEqual(obj, obj2);
            case 6:
                return Intrinsics.areEqual((PeldeNorData) obj, (PeldeNorData) obj2);
            case 7:
                return Intrinsics.areEqual((HistoryDateModel) obj, (HistoryDateModel) obj2);
            case 8:
                // Prompts, articles, categories, meditations and talking points are matched by
                // full equality, while their content checks each compare a single field.
                return Intrinsics.areEqual((PromptDataModelItem) obj, (PromptDataModelItem) obj2);
            case 9:
                return itemsSameSymptomDetail((SymptomDetail) obj, (SymptomDetail) obj2);
            case 10:
                return Intrinsics.areEqual((ArticleData) obj, (ArticleData) obj2);
            case 11:
                return Intrinsics.areEqual((Category) obj, (Category) obj2);
            case 12:
                return Intrinsics.areEqual((MeditationData) obj, (MeditationData) obj2);
            case 13:
                return itemsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 14:
                return itemsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 15:
                return itemsSameSymptomDetail((SymptomDetail) obj, (SymptomDetail) obj2);
            case 16:
                return Intrinsics.areEqual((Detail) obj, (Detail) obj2);
            case 17:
                return itemsSameActivity((UserActivity) obj, (UserActivity) obj2);
            case 18:
                return itemsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 19:
                return itemsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 20:
                return itemsSameSymptom((UserSymptom) obj, (UserSymptom) obj2);
            case 21:
                return Intrinsics.areEqual((String) obj, (String) obj2);
            case 22:
                return Intrinsics.areEqual((TalkingPointsAdapterModel) obj, (TalkingPointsAdapterModel) obj2);
            default:
                UserNoteModel userNoteModel = (UserNoteModel) obj;
                UserNoteModel userNoteModel2 = (UserNoteModel) obj2;
                // Notes are matched by note id, so an edited note stays in place and its contents
                // are then compared by equality.
                return Intrinsics.areEqual(userNoteModel.getNoteId(), userNoteModel2.getNoteId());
        }
    }
}
