package com.garmin.android.lib.ble;

/**
 * Operations for starting, cancelling and querying a device bond, with observers for its outcome.
 */
public interface BondController {
    void addObserver(BondingObserverIntf bondingObserverIntf);

    void cancelBond();

    void ensureBond();

    BondState getBondState();

    boolean isBonded();

    boolean isBonding();

    void removeObserver(BondingObserverIntf bondingObserverIntf);
}
