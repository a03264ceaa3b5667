package app.tracking

import app.analysis.AnalysisConfig
import iL1LlII111.ServiceLocator

fun currentAnalysisConfig(): AnalysisConfig = ServiceLocator.analysisConfig()
