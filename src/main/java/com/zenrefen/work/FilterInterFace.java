/*
 * Callback contract for a filter panel: pick or clear a filter type, clear conditions, and report
 * the chosen labels, publish, age and sex.
 */
package com.zenrefen.work;

import com.app.taoren.common.model.FilterType;

import java.util.List;

public interface FilterInterFace {
    void selectFilterType(FilterType filterType);
    void clearFilterType();
    void clearFilterCondition();
    void selectedFilterConditionLabel(List<FilterType> labels, String publish, String age, String sex);
    
}
