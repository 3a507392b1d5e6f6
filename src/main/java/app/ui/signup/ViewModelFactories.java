package app.ui.signup;

import androidx.lifecycle.MutableLiveData;

import com.zalrarix.incyte.containers.appUpgrade.AppUpgradeContainer;

import app.functions.a_2;

import g8.i_2;

import kotlin.Unit;

/** Lazy initializers for signup LiveData and app update requests. */
public final class ViewModelFactories extends i_2 implements a_2 {
    /**
     * Shared instances. Each holds only mode, so one instance serves every caller.
     */
    public static final ViewModelFactories factoryZero;
    public static final ViewModelFactories factoryOne;
    public static final ViewModelFactories factoryTwo;
    public static final ViewModelFactories factoryThree;
    public static final ViewModelFactories factoryFour;
    public static final ViewModelFactories factoryFive;
    public static final ViewModelFactories factorySix;
    public static final ViewModelFactories factorySeven;
    public static final ViewModelFactories factoryEight;

    public final int mode;

    static {
        factoryZero = new ViewModelFactories(0);
        factoryOne = new ViewModelFactories(1);
        factoryTwo = new ViewModelFactories(2);
        factoryThree = new ViewModelFactories(3);

        factoryFour = new ViewModelFactories(4);
        factoryFive = new ViewModelFactories(5);
        factorySix = new ViewModelFactories(6);
        factorySeven = new ViewModelFactories(7);
        factoryEight = new ViewModelFactories(8);
    }

    public ViewModelFactories(int i) {
        super(0);
        this.mode = i;
    }

    /**
     * Every mode builds the same empty MutableLiveData. Each call returns a new one, so callers that need one
     * shared holder must keep the first result.
     */
    public final MutableLiveData createLiveData() {
        switch (this.mode) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }

    @Override
    public final Object b() {
        Unit unit = Unit.INSTANCE;
        // Modes 0 to 4 return a new MutableLiveData, and 5 and 6 request update data and return Unit.INSTANCE. Mode 7
        // returns Unit.INSTANCE with no request, because fetchAppUpdate acts only for 5 and 6. Any other
        // mode returns Object.class.
        switch (this.mode) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                return createLiveData();
            case 5:
                fetchAppUpdate();
                return unit;
            case 6:
                fetchAppUpdate();
                return unit;
            case 7:
                fetchAppUpdate();
                return unit;
            default:
                return Object.class;
        }
    }

    // Requests app update data from the server in modes 5 and 6.
    public final void fetchAppUpdate() {
        switch (this.mode) {
            case 5:
                AppUpgradeContainer.INSTANCE.getAppUpdateDataFromServer();
                return;
            case 6:
                AppUpgradeContainer.INSTANCE.getAppUpdateDataFromServer();
                return;
            default:
                return;
        }
    }
}
