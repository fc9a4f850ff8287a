package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionsDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Activity that shows the POS percentage of each collection flow as a bar chart, built from a
 * MyCollectionsDetails passed in the launching intent under the key "graph".
 */
public class GraphActivity extends Activity {

    public View mChart;
    /*Used for displaying Bar chart*/
    public LinearLayout chartLinearParent;

    /**
     * Builds a bar chart from the flow list and puts it in the R.id.chart container in place of
     * whatever views it held.
     */
    private void openChart(MyCollectionsDetails myCollections) {

        // Creating an XYSeries for Income
        List<MyCollectionFlow> listCollections = myCollections.getMyCollectionFlow();
        List<Double> posValues = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        List<String> flows = new ArrayList<String>();
        int z;
        z = 0;
        // posValues, flows and positions stay index-aligned, one entry per flow in list order.
        // Positions are spaced 10 apart, so three flows give 10, 20 and 30.
        for (int i=0;i<listCollections.size();i++) {
            z=z+10;
            MyCollectionFlow collection = listCollections.get(i);
            Double posValue = Double.valueOf(collection.getPosPercentage());
            posValues.add(posValue);
            String flowName = collection.getFlows();
            flows.add(flowName);
            positions.add(z);
        }

        XYSeries incomeSeries = new XYSeries("Income", 0);

        // Creating an XYSeries for Expense
        XYSeries expenseSeries = new XYSeries("Expense",0);
        for(int i=0;i<positions.size();i++){
            // The x value here is the list index, so three flows give bars at x 0, 1 and 2.
            expenseSeries.add(i, posValues.get(i));
        }
        // Creating a dataset to hold each series
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        // Adding Income Series to the dataset
        dataset.addSeries(incomeSeries);
        // Adding Expense Series to dataset
        dataset.addSeries(expenseSeries);

        // Creating XYSeriesRenderer to customize incomeSeries
        XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
        incomeRenderer.setColor(Color.CYAN);

        incomeRenderer.setFillPoints(true);
        incomeRenderer.setLineWidth(2);
        incomeRenderer.setDisplayChartValues(true);
        incomeRenderer.setDisplayChartValuesDistance(10);
        // Creating XYSeriesRenderer to customize expenseSeries
        XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
        expenseRenderer.setColor(Color.GREEN);
        expenseRenderer.setFillPoints(true);
        expenseRenderer.setLineWidth(2);
        expenseRenderer.setDisplayChartValues(true);
        // Creating a XYMultipleSeriesRenderer to customize the whole chart
        XYMultipleSeriesRenderer multiRenderer = new
                XYMultipleSeriesRenderer(1);
        multiRenderer.setOrientation(org.achartengine.renderer.XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
        // Zero numeric x labels, so only the text labels added below are drawn on the x axis.
        multiRenderer.setXLabels(0);
        multiRenderer.setChartTitle("POS vs Flow");
        multiRenderer.setXTitle("Flow");
        multiRenderer.setYTitle("Pos %");

/***
 * Customizing graphs
 */
//setting text size of the title
        multiRenderer.setChartTitleTextSize(28);
//setting text size of the axis title
        multiRenderer.setAxisTitleTextSize(24);
//setting text size of the graph lable
        multiRenderer.setLabelsTextSize(24);
//setting zoom buttons visiblity
        multiRenderer.setZoomButtonsVisible(false);
//setting pan enablity which uses graph to move on both axis
        multiRenderer.setPanEnabled(false, false);
//setting click false on graph
        multiRenderer.setClickEnabled(false);
//setting zoom to false on both axis
        multiRenderer.setZoomEnabled(false,false);
//setting lines to display on y axis
        multiRenderer.setShowGridY(false);
//setting lines to display on x axis
        multiRenderer.setShowGridX(false);
//setting legend to fit the screen size
        multiRenderer.setFitLegend(true);
//setting displaying line on grid
        multiRenderer.setShowGrid(false);
//setting zoom to false
        multiRenderer.setZoomEnabled(false);
//setting external zoom functions to false
        multiRenderer.setExternalZoomEnabled(false);
//setting displaying lines on graph to be formatted(like using graphics)
        multiRenderer.setAntialiasing(true);
//setting graph as not placed inside a scroll view
        multiRenderer.setInScroll(false);
//setting legend height
        multiRenderer.setLegendHeight(30);
//setting x axis label align
        multiRenderer.setXLabelsAlign(Paint.Align.CENTER);
//setting y axis label to align
        multiRenderer.setYLabelsAlign(Paint.Align.LEFT);
//setting text style
        multiRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
//setting no of values to display in y axis
        multiRenderer.setYLabels(10);
//setting y axis max value
        multiRenderer.setYAxisMax(4000);
//setting used to move the graph on xaxiz to .5 to the right
        multiRenderer.setXAxisMin(-0.5);
//setting max values to be display in x axis
        multiRenderer.setXAxisMax(11);
//setting space between two bars
        multiRenderer.setBarSpacing(0.5);
//Setting background color of the graph to transparent
        multiRenderer.setBackgroundColor(Color.TRANSPARENT);
        multiRenderer.setApplyBackgroundColor(true);
        multiRenderer.setMargins(new int[] {30, 30, 30, 30});

        for(z=0;z<flows.size();z++){

            // Text labels go at index + 1, so three flows get labels at x 1, 2 and 3.
            multiRenderer.addXTextLabel(z+1, flows.get(z));
        }

        // Adding expenseRenderer to multiRenderer
        multiRenderer.addSeriesRenderer(expenseRenderer);
        LinearLayout chartContainer = (LinearLayout)
                findViewById(R.id.chart);
        // Clearing first means a repeated call replaces the chart instead of adding a second one.
        chartContainer.removeAllViews();


        // Creating a Bar Chart
        GraphicalView geView = ChartFactory.getBarChartView(GraphActivity.this, dataset, multiRenderer, BarChart.Type.DEFAULT);
        chartContainer.addView(geView);
    }


    /**
     * Builds the chart shown by onCreate. Any exception while building is logged, and the
     * container is then left without a new chart.
     */
    private void openChart_new(MyCollectionsDetails myCollections) {


        try{


            // Creating an XYSeries for Income
            List<MyCollectionFlow> listCollections = myCollections.getMyCollectionFlow();

            List<Double> posValues = new ArrayList<>();
            List<Integer> positions = new ArrayList<>();
            List<String> flows = new ArrayList<String>();
            int z;
            z = 0;
            // Same spacing as openChart: three flows give positions 10, 20 and 30.
            for (int i = 0; i < listCollections.size(); i++) {
                z = z + 10;
                MyCollectionFlow collection = listCollections.get(i);
                Double posValue = Double.valueOf(collection.getPosPercentage());
                posValues.add(posValue);
                String flowName = collection.getFlows();
                flows.add(flowName);
                positions.add(z);
            }

            XYSeries incomeSeries = new XYSeries("Income", 0);

            for (int i = 0; i < positions.size(); i++) {
                // Bars use the spaced positions as x, so three flows give bars at x 10, 20 and 30.
                incomeSeries.add(positions.get(i), posValues.get(i));
            }
            // Creating a dataset to hold each series
            XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
            // Adding Income Series to the dataset
            dataset.addSeries(incomeSeries);

            // Creating XYSeriesRenderer to customize incomeSeries
            XYSeriesRenderer incomeRenderer = new XYSeriesRenderer();
            incomeRenderer.setColor(Color.RED);
            incomeRenderer.setPointStyle(PointStyle.DIAMOND);
            incomeRenderer.setFillPoints(true);
            incomeRenderer.setLineWidth(2);
            incomeRenderer.setDisplayChartValues(true);
            incomeRenderer.setDisplayChartValuesDistance(10);
            incomeRenderer.setFillBelowLine(true);
            incomeRenderer.setFillBelowLineColor(Color.parseColor("#f7a771"));


            // Creating XYSeriesRenderer to customize expenseSeries
            XYSeriesRenderer expenseRenderer = new XYSeriesRenderer();
            expenseRenderer.setColor(Color.RED);
            expenseRenderer.setPointStyle(PointStyle.SQUARE);
            expenseRenderer.setFillPoints(true);
            expenseRenderer.setLineWidth(2);
            expenseRenderer.setDisplayChartValuesDistance(10);
            expenseRenderer.setDisplayChartValues(true);
            // Creating a XYMultipleSeriesRenderer to customize the whole chart
            XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer(1);
            mRenderer.setYLabelsPadding(20);
            mRenderer.setXTitle("FLOWS");
            mRenderer.setYTitle("POS %");
            mRenderer.setXLabelsColor(Color.BLACK);

            mRenderer.setAxisTitleTextSize(40); /*Text Syle for x,y Axis title*/
            mRenderer.setShowGridX(true);
            mRenderer.setShowGridY(true);
            mRenderer.setPanEnabled(false);
            mRenderer.setZoomButtonsVisible(true);
            // Alpha 0 makes the margin area fully transparent, so the RGB part has no visible
            // effect.
            mRenderer.setMarginsColor(Color.argb(0, 0, 255, 0));
            mRenderer.setShowLegend(false);
            mRenderer.setAxesColor(Color.BLACK);
            mRenderer.setBarWidth(25); // Bar Width
            mRenderer.setBarSpacing(5);

            for (z = 0; z < flows.size(); z++) {
                // Labels go at the same spaced positions as the bars, so three flows get labels
                // at x 10, 20 and 30.
                mRenderer.addXTextLabel(positions.get(z), flows.get(z));

            }
            mRenderer.setYLabelsAlign(Paint.Align.LEFT,5);
            mRenderer.setShowGrid(true);
            // achartengine pairs series renderers with series by index, so this one renderer
            // styles the single series in the dataset.
            mRenderer.addSeriesRenderer(expenseRenderer);

            ChartFactory.getLineChartView(this, dataset, mRenderer);
            // creating a bar chart
            GraphicalView gph2 = ChartFactory.getBarChartView(this, dataset, mRenderer, BarChart.Type.DEFAULT);
            // Index 0 makes the chart the first child of chartLinearParent. Nothing is removed
            // first, so each call adds another view.
            chartLinearParent.addView(gph2,0);

        } catch(Exception e) {
            Log.e("GraphActivity", "Unable to build chart", e);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme is set before super.onCreate so the window is created with it.
        AppUtils.getTheme(GraphActivity.this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graph_layout_screen);

        // A builder with no options produces a VM policy with no checks enabled, which replaces
        // any policy already set for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        chartLinearParent = (LinearLayout)findViewById(R.id.chart);
        Intent cls = getIntent();
        Bundle extras = cls.getExtras();
        // Requires extras holding a serializable under "graph". With no extras, getExtras returns
        // null and this line throws before any chart is built.
        MyCollectionsDetails myCollectionsGraph = (MyCollectionsDetails) extras.getSerializable("graph");
        openChart_new(myCollectionsGraph);
    }
}
