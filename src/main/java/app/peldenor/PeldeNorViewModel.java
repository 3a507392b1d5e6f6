/*
 * Keeps screen state in an AndroidX ViewModel, so it outlives the fragment's view: status flags, a
 * step counter, lists of appointments, IxsaVikClassModel items, procedures, symptoms, answers and
 * prompts, plus five PendingLiveData channels.
 */
package app.peldenor;

import androidx.lifecycle.ViewModel;

import app.ui.PendingLiveData;
import com.zalrarix.incyte.models.AppointmentModel;
import com.zalrarix.incyte.models.IxsaVikClassModel;
import com.zalrarix.incyte.models.ProcedureModel;
import com.zalrarix.incyte.models.PromptDataModelItem;
import com.zalrarix.incyte.models.SymptomModel;

import java.util.ArrayList;
import java.util.List;

public final class PeldeNorViewModel extends ViewModel {
    public int currentStep;
    public boolean isEmpty;
    public boolean isError;
    public boolean isLoading;
    public boolean isReady;
    public boolean isSubmitted;
    public List<AppointmentModel> items = new ArrayList<>();
    public List<IxsaVikClassModel> symptoms = new ArrayList<>();
    public List<ProcedureModel> labels = new ArrayList<>();
    public List<SymptomModel> options = new ArrayList<>();
    /**
     * Unlike its neighbours, this list is raw, so the types of its elements are not checked at
     * compile time.
     */
    public List answers = new ArrayList();
    /** The home dashboard's prompts as last received. */
    public List<PromptDataModelItem> prompts = new ArrayList<>();
    public final PendingLiveData primaryLiveData = new PendingLiveData();
    /**
     * Each ...Data field is the same object as the ...LiveData field above it, so observing either
     * one sees the same updates.
     */
    public final PendingLiveData primaryData = primaryLiveData;
    public final PendingLiveData secondaryLiveData = new PendingLiveData();
    public final PendingLiveData secondaryData = secondaryLiveData;
    public final PendingLiveData tertiaryLiveData = new PendingLiveData();
    public final PendingLiveData tertiaryData = tertiaryLiveData;
    public final PendingLiveData quaternaryLiveData = new PendingLiveData();
    public final PendingLiveData quaternaryData = quaternaryLiveData;
    public final PendingLiveData quinaryLiveData = new PendingLiveData();
    public final PendingLiveData quinaryData = quinaryLiveData;
}
