/*
 * Stand-in for AChartEngine's org.achartengine.chart.PointStyle (AChartEngine is not served by any
 * registry): the point marker shapes that the app names.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE, SQUARE, DIAMOND
}
