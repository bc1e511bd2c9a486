package com.cytedex.workit.utils;

import com.cytedex.workit.rcprequest.domain.vo.WorkersBean;

import java.util.ArrayList;

/**
 * Holds the workers picked in the people picker until the screen that opened it reads them; the
 * picker adds and removes, the reader takes the list and clears it for the next pick.
 */
public class SelectedWorkersHolder {

    private static SelectedWorkersHolder instance;

    private final ArrayList<WorkersBean> selectedWorkers = new ArrayList<>();

    public static synchronized SelectedWorkersHolder getInstance() {
        if (instance == null) {
            instance = new SelectedWorkersHolder();
        }
        return instance;
    }

    /**
     * The picked workers, in the order they were picked; the live list, not a copy.
     */
    public ArrayList<WorkersBean> getSelectedWorkers() {
        return selectedWorkers;
    }

    /**
     * Adds the worker unless a worker with the same id is already picked.
     */
    public void add(WorkersBean worker) {
        for (WorkersBean picked : selectedWorkers) {
            if (picked.getId() == worker.getId()) {
                return;
            }
        }
        selectedWorkers.add(worker);
    }

    /**
     * Removes the worker with the same id, if picked.
     */
    public void remove(WorkersBean worker) {
        for (int i = 0; i < selectedWorkers.size(); i++) {
            if (selectedWorkers.get(i).getId() == worker.getId()) {
                selectedWorkers.remove(i);
                return;
            }
        }
    }

    public void clear() {
        selectedWorkers.clear();
    }
}
