/*
 * Returns the analysis configuration that ServiceLocator holds.
 */
package app.tracking

import app.analysis.AnalysisConfig
import app.analysis.ServiceLocator

fun currentAnalysisConfig(): AnalysisConfig = ServiceLocator.analysisConfig()
