/*
 * Supplies an IResultManager.Stub whose methods forward to the ResultManager registered as
 * "results_manager". Integer mode and service codes are turned into EQServiceMode and EQService by
 * their ordinal. Timestamps are turned into Date objects. The manager is looked up again on every
 * call, so calls always reach whichever instance KernelApi currently returns.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;

import java.util.Date;

public class ResultsManagerStub extends AbstractValueSupplier {

    @Override
    public Object computeValue() {
        // Returns the stub created in the constructor, the same object on every call.
        return value;
    }

    public ResultsManagerStub() {
        value = new IResultManager.Stub() {
            @Override
            public void recordResult(int mode, int service, long timeStamp) {
                // The mode and service ordinals index values(). A code outside the enum's range
                // throws ArrayIndexOutOfBoundsException.
                resultsManagerOf(ResultsManagerStub.this).clearResults(EQServiceMode.values()[mode],
                        EQService.values()[service], new Date(timeStamp));
            }

            @Override
            public void setEventIds(int resultId, int[] values) {
                // Enables each listed service under the single mode given by resultId. For
                // example, resultId 0 with values {1, 3} makes two setEnabled calls, both with the
                // first mode.
                for (int value : values) {
                    resultsManagerOf(ResultsManagerStub.this).setEnabled(EQServiceMode.values()[resultId],
                            EQService.values()[value]);
                }
            }

            @Override
            public void clearResults() {
                resultsManagerOf(ResultsManagerStub.this).clearResults();
            }

            @Override
            public boolean isTracked(int resultId, int value) {
                return resultsManagerOf(ResultsManagerStub.this).isEnabled(EQServiceMode.values()[resultId],
                        EQService.values()[value]);

            }

            @Override
            public void enableEvent(int resultId, int value) {
                resultsManagerOf(ResultsManagerStub.this).clearResults(EQServiceMode.values()[resultId],
                        EQService.values()[value]);
            }

            @Override
            public void clearEvent(int service) {
            }

            @Override
            public int getMaxStorageTime() {
                return resultsManagerOf(ResultsManagerStub.this).getMaxStorageTime();
            }

            @Override
            public int getMinStoragePercentage() {
                return resultsManagerOf(ResultsManagerStub.this).getMinStoragePercentage();
            }

            @Override
            public int getMinStorageSize() {
                return resultsManagerOf(ResultsManagerStub.this).getMinStorageSize();
            }

            @Override
            public boolean isEventEnable(int value) {
                return resultsManagerOf(ResultsManagerStub.this).isEventEnable(value);
            }

            @Override
            public void setMaxStorageTime(int storageTime) {
                resultsManagerOf(ResultsManagerStub.this).setMaxStorageTime(storageTime);
            }

            @Override
            public void setMinStoragePercentage(int percentage) {
                resultsManagerOf(ResultsManagerStub.this).setMinStoragePercentage(percentage);
            }

            @Override
            public void setMinStorageSize(int size) {
                resultsManagerOf(ResultsManagerStub.this).setMinStorageSize(size);
            }

            @Override
            public void deleteResultsBefore(long timeStamp) {
                // Passes the epoch-millisecond timestamp to the manager as a Date.
                resultsManagerOf(ResultsManagerStub.this).clearResults(new Date(timeStamp));
            }
        };
    }

    public static ResultManager resultsManagerOf(ResultsManagerStub resultsManagerStub) {
        return resultsManagerStub.findResultsManager();
    }

    public final ResultManager findResultsManager() {
        // Looked up through KernelApi on each call instead of being held in a field.
        return (ResultManager) KernelApi.getManager("results_manager");
    }
}
