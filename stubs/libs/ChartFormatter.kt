// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting.formatter).
package com.github.mikephil.charting.formatter

class IndexAxisValueFormatter(val values: List<String>)
